package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;

/**
 * A day that has showtimes.
 */
public interface IShowtimeAvailableDate extends Parcelable {
    /**
     * The same day as text and as Date; both must stay in step.
     */
    String getStartDateStr();

    Date getStartDate();
}
