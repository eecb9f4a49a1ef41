package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * One showtime with its movie and schedule, as listed by the express reservation.
 */
public interface IExpressShowtime extends Parcelable {
    IMovie getMovie();

    ISchedule getSchedule();

    /**
     * IMovie.getExpressShowtime takes the schedule and showtime held here.
     */
    IShowtime getShowtime();
}
