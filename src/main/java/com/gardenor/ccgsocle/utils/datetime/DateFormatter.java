/*
 * Computes the gap between a date and the current time by subtracting epoch milliseconds, then
 * picks a plural string for the largest unit the gap reaches. Units run from years down to
 * minutes, with a month counted as 30 days and a year as 365. The sign of the gap selects the in_
 * or since_ form.
 */
package com.gardenor.ccgsocle.utils.datetime;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.annotation.PluralsRes;

import com.gardenor.ccgsocle.R;

import java.util.Date;

/**
 * Time left before a date, in milliseconds or as text.
 */
public class DateFormatter {

    private static final long WEEK_IN_MILLIS = 7 * DateUtils.DAY_IN_MILLIS;
    /**
     * These are fixed lengths. For example, 364 days is under YEAR_IN_MILLIS and gives 12 months,
     * since 364 / 30 = 12.
     */
    private static final long MONTH_IN_MILLIS = 30 * DateUtils.DAY_IN_MILLIS;
    private static final long YEAR_IN_MILLIS = 365 * DateUtils.DAY_IN_MILLIS;

    /**
     * Negative once the date is past.
     */
    public static long getRemainingTimeInMsTo(Date date) {
        return getRemainingTimeInMsTo(date, new Date());
    }

    public static long getRemainingTimeInMsTo(Date date, Date now) {
        return date.getTime() - now.getTime();
    }

    /**
     * The time between now and the date in its largest whole unit, e.g. "dans 3 jours" for a date
     * to come and "depuis 2 semaines" for a date past.
     */
    public static String getRemainingTimeSinceStr(Context context, Date date) {
        long remaining = getRemainingTimeInMsTo(date);
        // A gap of exactly zero counts as to come.
        boolean toCome = remaining >= 0;
        long time = Math.abs(remaining);
        Resources resources = context.getResources();
        if (time >= YEAR_IN_MILLIS) {
            return quantity(resources, toCome ? R.plurals.in_X_year : R.plurals.since_X_year, time / YEAR_IN_MILLIS);
        } else if (time >= MONTH_IN_MILLIS) {
            return quantity(resources, toCome ? R.plurals.in_X_month : R.plurals.since_X_month, time / MONTH_IN_MILLIS);
        } else if (time >= WEEK_IN_MILLIS) {
            return quantity(resources, toCome ? R.plurals.in_X_week : R.plurals.since_X_week, time / WEEK_IN_MILLIS);
        } else if (time >= DateUtils.DAY_IN_MILLIS) {
            return quantity(resources, toCome ? R.plurals.in_X_day : R.plurals.since_X_day, time / DateUtils.DAY_IN_MILLIS);
        } else if (time >= DateUtils.HOUR_IN_MILLIS) {
            return quantity(resources, toCome ? R.plurals.in_X_hour : R.plurals.since_X_hour, time / DateUtils.HOUR_IN_MILLIS);
        }
        // Under an hour the count is in whole minutes, so 30 seconds gives 0 with the in_X_min or
        // since_X_min plural.
        return quantity(resources, toCome ? R.plurals.in_X_min : R.plurals.since_X_min, time / DateUtils.MINUTE_IN_MILLIS);
    }

    private static String quantity(Resources resources, @PluralsRes int id, long count) {
        // The count is passed twice, once to pick the plural form and once as the format argument.
        // It is cut from long to int, which fits because years are the largest unit.
        return resources.getQuantityString(id, (int) count, (int) count);
    }
}
