/*
 * Describes a parcelable schedule: showtimes grouped by date for one theater and week, with flags
 * for room formats, versions, 3D and accessibility, and checks against one or several filters.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public interface ISchedule extends Parcelable {

    Date getFirstShowtimeDate();

    Date getWeekStartDate();

    List<? extends IShowtime> getShowtimeByDates();

    boolean hasImax();

    boolean hasCinemax();

    boolean hasScreenx();

    boolean hasDolby();

    boolean hasAurore();

    boolean hasIce();

    boolean hasLodge();

    boolean hasCosy();

    boolean hasDolbyCinema();

    boolean hasHandicapAccess();

    boolean isOriginalVersion();

    boolean isFrenchVersion();

    /**
     * The setter takes text while getWeekStartDate returns a Date; getWeekStartDateStr exposes the
     * text form.
     */
    void setWeekStartDate(String weekStartDate);

    String getWeekStartDateStr();

    boolean isIn3D();

    ILiteTheater getTheater();

    String getVersion();

    boolean isFilterCompliant(IFilter filter);

    boolean isFiltersCompliant(List<IFilter> filters);
}
