/*
 * Extends the base showtime with a text datetime and a Place mapped from JSON, turning the text
 * into a Date lazily and caching it. Parcelling writes the base fields first through super, then
 * the datetime text and the place; the Parcel constructor reads them back in that same order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.text.ParseException;
import java.util.Date;

public class ExpressMovieShowtime extends BaseMovieShowtime implements Parcelable {

    public Date date;
    @SerializedName("datetime")
    private String datetimeStr;
    @SerializedName("place")
    private Place place;

    public String getDatetimeStr() {
        return datetimeStr;
    }

    /**
     * Parses once and caches; the Date itself is not parcelled, so a rebuilt instance parses again
     * from datetimeStr, and a failed parse leaves null.
     */
    public Date getDatetime() {
        if (date == null && datetimeStr != null) {
            try {
                date = ModelDateUtil.INSTANCE.sdfyyyyMMddHHmmss.parse(datetimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public Place getPlace() {
        return place;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.datetimeStr);
        dest.writeParcelable(this.place, 0);
    }

    public ExpressMovieShowtime(Parcel in) {
        // super(in) must run first because the base class wrote its fields first in writeToParcel.
        super(in);
        this.datetimeStr = in.readString();
        this.place = in.readParcelable(Place.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExpressMovieShowtime> CREATOR = new Parcelable.Creator<ExpressMovieShowtime>() {
        @Override
        public ExpressMovieShowtime createFromParcel(Parcel source) {
            return new ExpressMovieShowtime(source);
        }

        @Override
        public ExpressMovieShowtime[] newArray(int size) {
            return new ExpressMovieShowtime[size];
        }
    };
}
