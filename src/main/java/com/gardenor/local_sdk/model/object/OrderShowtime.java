/*
 * Record of a booked showtime, filled by Gson from JSON or built from a ticket and a theater, then
 * passed between components as a parcel. The getters convert raw fields: the stored duration text
 * becomes a millisecond count, the start timestamp becomes a cached Date, and null barcodes become
 * an empty list. writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IOrderShowtime;
import com.bratadex.model.interfaces.ITicket;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OrderShowtime implements IOrderShowtime {
    @SerializedName("id")
    private long mId;

    @SerializedName("startTimestamp")
    private long mStartTimestamp;

    /**
     * Duration kept as display text; getLength parses it.
     */
    @SerializedName("length")
    private String mLength;

    @SerializedName("version")
    private String mVersion;

    @SerializedName("movie")
    private OrderMovie mOrderMovie;

    @SerializedName("theater")
    private CCGTheater mTheater;

    @SerializedName("seats")
    private String mChairs;

    @SerializedName("glasses")
    private int mGlassesCount;

    /**
     * Starts as an empty list for Gson and the no-argument constructor; the ticket constructor
     * replaces it with the ticket's list.
     */
    @SerializedName("ratesToJustify")
    private List<String> mRatesToJustify = new ArrayList<>();

    @SerializedName("barcodes")
    private List<Barcode> mBarcodes;

    /**
     * transient keeps Gson from reading or writing it, and it is not parceled; getDate rebuilds it
     * from the start timestamp.
     */
    private transient Date mDate;

    public OrderShowtime() {

    }

    /**
     * Copies the ticket's values, and wraps the ticket and the theater in new OrderMovie and
     * CCGTheater objects. The barcode cast is unchecked, so the ticket's list must hold Barcode
     * objects.
     */
    public OrderShowtime(ITicket ticket, ILiteTheater liteTheater) {
        mId = Long.valueOf(ticket.getShowtimeId());
        mStartTimestamp = ticket.getDateLong();
        mLength = ticket.getDuration();
        mVersion = ticket.getVersion();
        mOrderMovie = new OrderMovie(ticket);
        mTheater = new CCGTheater(liteTheater);
        mChairs = ticket.getChairs();
        mGlassesCount = ticket.getGlassesCount();
        mRatesToJustify = ticket.getRatesToJustify();
        mBarcodes = (List<Barcode>) ticket.getBarcodes();
    }

    @Override
    public String getId() {
        return String.valueOf(mId);
    }

    /**
     * Parses the duration with the shared display-time format and returns the parsed Date's
     * millisecond value. Any failure, including a null or badly formatted string, prints the stack
     * trace and returns 0.
     */
    @Override
    public long getLength() {
        try {
            return ModelDateUtil.
                    INSTANCE.getSimpleDisplayTime().parse(mLength).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public CCGTheater getTheater() {
        return mTheater;
    }

    @Override
    public String getVersion() {
        return mVersion;
    }

    @Override
    public long getStartDate() {
        return mStartTimestamp;
    }

    @Override
    public String getChairs() {
        return mChairs;
    }

    @Override
    public int getGlassesCount() {
        return mGlassesCount;
    }

    @Override
    public List<String> getRatesToJustify() {
        return mRatesToJustify;
    }

    /**
     * Built once from the epoch-millisecond start timestamp and then reused.
     */
    @Override
    public Date getDate() {
        if (mDate == null) {
            mDate = new Date(getStartDate());
        }
        return mDate;
    }


    @Override
    public OrderMovie getOrderMovie() {
        return mOrderMovie;
    }

    /**
     * The cast keeps only the low 32 bits, e.g. an id of 4294967297 gives request code 1.
     */
    @Override
    public int getReminderRequestCode() {
        return (int) mId;
    }

    /**
     * A null list becomes an immutable empty list, so callers must not add to the result.
     */
    @Override
    public List<Barcode> getBarcodes() {
        return mBarcodes == null ? Collections.<Barcode>emptyList() : mBarcodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeLong(this.mStartTimestamp);
        dest.writeString(this.mLength);
        dest.writeString(this.mVersion);
        dest.writeParcelable(this.mOrderMovie, flags);
        dest.writeParcelable(this.mTheater, flags);
        dest.writeString(this.mChairs);
        dest.writeInt(this.mGlassesCount);
        dest.writeStringList(this.mRatesToJustify);
        // A null barcode list is written as a null marker, and createTypedArrayList reads it back
        // as null, which getBarcodes turns into an empty list.
        dest.writeTypedList(this.mBarcodes);
    }

    protected OrderShowtime(Parcel in) {
        this.mId = in.readLong();
        this.mStartTimestamp = in.readLong();
        this.mLength = in.readString();
        this.mVersion = in.readString();
        // Each nested parcelable is read with its own class's class loader, in the order
        // writeToParcel wrote them.
        this.mOrderMovie = in.readParcelable(OrderMovie.class.getClassLoader());
        this.mTheater = in.readParcelable(CCGTheater.class.getClassLoader());
        this.mChairs = in.readString();
        this.mGlassesCount = in.readInt();
        this.mRatesToJustify = in.createStringArrayList();
        this.mBarcodes = in.createTypedArrayList(Barcode.CREATOR);
    }

    public static final Parcelable.Creator<OrderShowtime> CREATOR = new Parcelable.Creator<OrderShowtime>() {
        @Override
        public OrderShowtime createFromParcel(Parcel source) {
            return new OrderShowtime(source);
        }

        @Override
        public OrderShowtime[] newArray(int size) {
            return new OrderShowtime[size];
        }
    };
}
