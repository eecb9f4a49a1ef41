/*
 * Bundles one showtime with its movie and its schedule so they travel as one value. getStartDate
 * and getStartDateGMT only forward to the showtime. Parcelling writes the three parts in the order
 * movie, schedule, showtime, and the Parcel constructor reads them back in that same order, each
 * through the class loader of its interface.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IExpressShowtime;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;

import java.util.Date;

/**
 * One showtime with the movie and the schedule it belongs to.
 */
public class ExpressShowtime implements IExpressShowtime {

    private final IMovie movie;
    private final ISchedule schedule;
    private final IShowtime showtime;

    public ExpressShowtime(IMovie movie, ISchedule schedule, IShowtime showtime) {
        this.movie = movie;
        this.schedule = schedule;
        this.showtime = showtime;
    }

    @Override
    public IMovie getMovie() {
        return movie;
    }

    @Override
    public ISchedule getSchedule() {
        return schedule;
    }

    @Override
    public IShowtime getShowtime() {
        return showtime;
    }

    /**
     * Both date getters need a non-null showtime, and the constructor does not check for one.
     */
    public Date getStartDate() {
        return showtime.getShowTimeDate();
    }

    public Date getStartDateGMT() {
        return showtime.getShowtimeDateInGMT();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's concrete class, so the reader can rebuild the right
        // implementation; a null part is written as a null marker and read back as null.
        dest.writeParcelable(movie, flags);
        dest.writeParcelable(schedule, flags);
        dest.writeParcelable(showtime, flags);
    }

    protected ExpressShowtime(Parcel in) {
        // The reads must stay in the write order. A different order would hand, for example,
        // schedule data to the movie field.
        movie = in.readParcelable(IMovie.class.getClassLoader());
        schedule = in.readParcelable(ISchedule.class.getClassLoader());
        showtime = in.readParcelable(IShowtime.class.getClassLoader());
    }

    public static final Parcelable.Creator<ExpressShowtime> CREATOR = new Parcelable.Creator<ExpressShowtime>() {
        @Override
        public ExpressShowtime createFromParcel(Parcel source) {
            return new ExpressShowtime(source);
        }

        @Override
        public ExpressShowtime[] newArray(int size) {
            return new ExpressShowtime[size];
        }
    };
}
