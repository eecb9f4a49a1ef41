/*
 * Holds one showtime day as the API sends it under "startDate", and gives it back both as the raw
 * string and as a Date parsed with the shared API format from ModelDateUtil. The string is the
 * whole state, so it is the only value written to a Parcel and read back by the Parcel constructor
 * that CREATOR calls.
 */
package com.gardenor.local_sdk.model.container;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

/**
 * A day that has showtimes, as "yyyy-MM-dd".
 */
public class ShowtimeAvailableDate implements IShowtimeAvailableDate {

    @SerializedName("startDate")
    private String mStartDate;

    @Override
    public String getStartDateStr() {
        return mStartDate;
    }

    @Override
    public Date getStartDate() {
        try {
            // Parsing runs again on every call, and a string the API format rejects gives null
            // instead of an exception, so callers must handle a null date.
            return ModelDateUtil.INSTANCE.getFormatReturnedByApi().parse(mStartDate);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStartDate);
    }

    protected ShowtimeAvailableDate(Parcel in) {
        mStartDate = in.readString();
    }

    public static final Parcelable.Creator<ShowtimeAvailableDate> CREATOR = new Parcelable.Creator<ShowtimeAvailableDate>() {
        @Override
        public ShowtimeAvailableDate createFromParcel(Parcel source) {
            return new ShowtimeAvailableDate(source);
        }

        @Override
        public ShowtimeAvailableDate[] newArray(int size) {
            return new ShowtimeAvailableDate[size];
        }
    };
}
