/*
 * Carries a list of showtime days to the day-tab row and lets it cross a Parcel. The list passes
 * through untouched: the constructor stores it and getAvailableDates returns it. On the Parcel
 * path, writeList writes each element with its class, and the Parcel constructor rebuilds them
 * into a new ArrayList.
 */
package com.gardenor.local_sdk.model.container;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.bratadex.model.interfaces.IShowtimeAvailableDatesWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The days that have showtimes, as one row (the day tabs) of the on display list.
 */
public class ShowtimeAvailableDatesWrapper implements IShowtimeAvailableDatesWrapper, Parcelable {

    private final List<IShowtimeAvailableDate> mDates;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getAvailableDates.
     */
    public ShowtimeAvailableDatesWrapper(List<IShowtimeAvailableDate> dates) {
        mDates = dates;
    }

    @Override
    public List<IShowtimeAvailableDate> getAvailableDates() {
        return mDates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mDates);
    }

    protected ShowtimeAvailableDatesWrapper(Parcel in) {
        mDates = new ArrayList<>();
        // The list must exist before readList fills it, and the ShowtimeAvailableDate class loader
        // is used to resolve the element classes named in the parcel.
        in.readList(mDates, ShowtimeAvailableDate.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShowtimeAvailableDatesWrapper> CREATOR = new Parcelable.Creator<ShowtimeAvailableDatesWrapper>() {
        @Override
        public ShowtimeAvailableDatesWrapper createFromParcel(Parcel source) {
            return new ShowtimeAvailableDatesWrapper(source);
        }

        @Override
        public ShowtimeAvailableDatesWrapper[] newArray(int size) {
            return new ShowtimeAvailableDatesWrapper[size];
        }
    };
}
