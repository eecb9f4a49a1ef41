package com.gardenor.ccgsocle.utils.comparators;

import com.bratadex.model.interfaces.IMovie;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders movies by the start of their first week of showtimes, the soonest first; movies without
 * showtimes come last.
 */
public class WeekStartDateComparator implements Comparator<IMovie> {

    @Override
    public int compare(IMovie first, IMovie second) {
        // A movie without schedules counts as dateless, and its first week date is not asked for.
        Date firstDate = first.getSchedules() == null ? null : first.getFirstWeekStartDate();
        Date secondDate = second.getSchedules() == null ? null : second.getFirstWeekStartDate();
        if (firstDate == null || secondDate == null) {
            // Two dateless movies are equal, and a dateless movie sorts after any dated one.
            return firstDate == secondDate ? 0 : firstDate == null ? 1 : -1;
        }
        return firstDate.compareTo(secondDate);
    }
}
