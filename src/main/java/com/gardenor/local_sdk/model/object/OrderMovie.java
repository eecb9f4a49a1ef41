/*
 * A snapshot of an order's movie, with the id, title and poster copied from an ITicket or read by
 * Gson from "id", "title" and "poster". Only the title and poster have getters, yet the id still
 * goes into Gson output and into the Parcel. All three are written as id, title, poster, the order
 * the Parcel constructor reads.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IOrderMovie;
import com.bratadex.model.interfaces.ITicket;
import com.google.gson.annotations.SerializedName;

public class OrderMovie implements IOrderMovie {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("poster")
    private String mPoster;

    /**
     * Each ticket getter is read once here, and a null ticket throws NullPointerException.
     */
    public OrderMovie(ITicket ticket) {
        mId = ticket.getMovieId();
        mTitle = ticket.getTitle();
        mPoster = ticket.getPoster();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getPoster() {
        return mPoster;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mPoster);
    }

    protected OrderMovie(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mPoster = in.readString();
    }

    public static final Parcelable.Creator<OrderMovie> CREATOR = new Parcelable.Creator<OrderMovie>() {
        @Override
        public OrderMovie createFromParcel(Parcel source) {
            return new OrderMovie(source);
        }

        @Override
        public OrderMovie[] newArray(int size) {
            return new OrderMovie[size];
        }
    };
}
