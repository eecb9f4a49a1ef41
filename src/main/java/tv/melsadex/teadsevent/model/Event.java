/*
 * Models one tracking event: its URL plus scheduling data (creation, last, next and latest sending
 * dates, failure count and id), with value-based equality. The URL can only be set through a
 * constructor, and byPassSQL only through its setter. EventTracker reads the URL to build the
 * request.
 */
package tv.melsadex.teadsevent.model;

import java.util.Date;

import tv.melsadex.teadsevent.internal.Config2;

public class Event {
    private long id = -1;
    private Date mCreationDate = new Date();
    /**
     * Both dates start at epoch zero, earlier than the creation date.
     */
    private Date mLastSending  = new Date(0);
    private Date mNextSending  = new Date(0);
    /**
     * Must stay below mCreationDate because field initializers run in order, so the deadline is
     * creation time plus CACHE_EXPIRY, for example T + 259200000 ms.
     */
    private Date mMaxSending   = new Date(mCreationDate.getTime() + Config2.CACHE_EXPIRY);
    private String mUrl;
    private int mFailureCount = 0;
    private boolean byPassSQL = false;

    public Event()
    {}

    public Event(String url)
    {
        this();
        this.mUrl = url;
    }

    public String getUrl()
    {
        return this.mUrl;
    }

    @Override
    public String toString() {
        return "Event{" +
                "mCreationDate=" + mCreationDate +
                ", mLastSending=" + mLastSending +
                ", mNextSending=" + mNextSending +
                ", mMaxSending=" + mMaxSending +
                ", mUrl='" + mUrl + '\'' +
                ", mFailureCount=" + mFailureCount +
                ", mId=" + id +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (Event) o;

        // Compares every field except byPassSQL, matching hashCode. Dates compare to the
        // millisecond, so two events with the same URL are equal only if they were created in the
        // same millisecond and their other fields match.
        if (mFailureCount != event.mFailureCount) return false;
        if (id != event.id) return false;
        if (mCreationDate != null ? !mCreationDate.equals(event.mCreationDate) : event.mCreationDate != null)
            return false;
        if (mLastSending != null ? !mLastSending.equals(event.mLastSending) : event.mLastSending != null)
            return false;
        if (mNextSending != null ? !mNextSending.equals(event.mNextSending) : event.mNextSending != null)
            return false;
        if (mMaxSending != null ? !mMaxSending.equals(event.mMaxSending) : event.mMaxSending != null)
            return false;
        return !(mUrl != null ? !mUrl.equals(event.mUrl) : event.mUrl != null);

    }

    @Override
    public int hashCode() {
        int result = mCreationDate != null ? mCreationDate.hashCode() : 0;
        result = 31 * result + (mLastSending != null ? mLastSending.hashCode() : 0);
        result = 31 * result + (mNextSending != null ? mNextSending.hashCode() : 0);
        result = 31 * result + (mMaxSending != null ? mMaxSending.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + mFailureCount;
        // Folds the long id into an int, and the default -1 yields 0 because its low 32 bits
        // cancel out.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }

    public void setByPassSQL(boolean byPassSQL) {
        this.byPassSQL = byPassSQL;
    }
}
