/*
 * Holds one theater event as Gson reads it from JSON, with each SerializedName key filling the
 * private field under it, and carries it between Android components as a Parcelable. IEvent
 * callers read it through the getters only. writeToParcel and the Parcel constructor, which
 * CREATOR calls, must handle the fields in the same order, or every field after the first mismatch
 * is read into the wrong slot.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IEvent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An event, news item or special offer of a theater.
 */
public class Event implements IEvent {

    /**
     * The id has no getter here, but it is still written to and read from the parcel first, so it
     * survives a round trip.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("subtitle")
    private String mSubtitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("poster")
    private String mPoster;

    @SerializedName("type")
    private String mType;

    @SerializedName("view")
    private String mView;

    /**
     * A nested JSON object that Gson turns into a CCGTheater, which is parceled as a whole through
     * writeParcelable.
     */
    @SerializedName("site")
    private CCGTheater mSite;

    @SerializedName("link")
    private Link mLink;

    /**
     * A primitive, so a JSON document without "order" leaves it at 0 rather than null.
     */
    @SerializedName("order")
    private int mOrder;

    /**
     * The event shown at the top of a list: the first of the given events, which callers ask for
     * as upfront events only.
     */
    public static Event getUpfrontEvent(List<? extends IEvent> events) {
        // The list must be non-empty and its first element must be an Event. Otherwise get(0) or
        // the cast throws.
        return (Event) events.get(0);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getPoster() {
        return mPoster;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getView() {
        return mView;
    }

    @Override
    public CCGTheater getSite() {
        return mSite;
    }

    @Override
    public Link getLink() {
        return mLink;
    }

    @Override
    public int getOrder() {
        return mOrder;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mSubtitle);
        dest.writeString(mDescription);
        dest.writeString(mPoster);
        dest.writeString(mType);
        dest.writeString(mView);
        // The flags are passed on so the nested parcelables follow the same write mode. A null
        // site or link is written as null and read back as null.
        dest.writeParcelable(mSite, flags);
        dest.writeParcelable(mLink, flags);
        dest.writeInt(mOrder);
    }

    protected Event(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mSubtitle = in.readString();
        mDescription = in.readString();
        mPoster = in.readString();
        mType = in.readString();
        mView = in.readString();
        // Each nested type's class loader lets readParcelable find its CREATOR.
        mSite = in.readParcelable(CCGTheater.class.getClassLoader());
        mLink = in.readParcelable(Link.class.getClassLoader());
        mOrder = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild an Event and to size arrays of them.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
