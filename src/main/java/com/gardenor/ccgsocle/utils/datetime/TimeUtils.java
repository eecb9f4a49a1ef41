/*
 * Tells whether a date lies strictly after the current system time.
 */
package com.gardenor.ccgsocle.utils.datetime;

import java.util.Date;

public class TimeUtils {

    public static boolean isInFuture(Date date) {
        return date.getTime() > System.currentTimeMillis();
    }
}
