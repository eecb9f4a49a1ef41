/*
 * Feed of the available-dates calls, reading the dates key into ShowtimeAvailableDate entries. The
 * list is null when the key is absent.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IFeedShowtimeAvailableDates;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedShowtimeAvailableDates extends Feed implements IFeedShowtimeAvailableDates {

    @SerializedName("dates")
    private List<ShowtimeAvailableDate> mDates;

    @Override
    public List<ShowtimeAvailableDate> getShowtimesAvailableDates() {
        return mDates;
    }
}
