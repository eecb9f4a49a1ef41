package com.gardenor.local_sdk.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringsUtilSdk {
    private static final int FORMAT_SHORT = 1;
    private static final int FORMAT_LONG = 2;

    /**
     * Shared two-digit formatter; DecimalFormat is not thread-safe, so this is only sound when
     * called from one thread.
     */
    private static final DecimalFormat df = new DecimalFormat("00");

    /**
     * Convert runtime in minute in a simple time format for hours (i.e. '90' min -> '1h30')
     * @param runtimeMin # of minutes to format in time
     * @return Formated runtime
     */
    public static String runtimeToSimpleHours(int runtimeMin) {
        return formatMinutesToTime(runtimeMin, FORMAT_SHORT);
    }

    /**
     * Convert runtime in secondes in time format for hours (i.e. '5400' -> 1h30 min)
     * @param runtime # of secondes to format in time
     * @return Formated runtime
     */
    public static String runtimeToHours(String runtime) {
        return formatSecondsToTime(runtime, FORMAT_LONG);
    }

    public static String runtimeToHoursWithoutMin(String runtime) {
        return formatSecondsToTime(runtime, FORMAT_SHORT);
    }

    /**
     * Convert runtime in time format for minutes (i.e. '90' -> 01:30)
     * @param runtime # of minutes to format in time
     * @return Formated runtime
     */
    public static String runtimeToMinutes(int runtime) {
        // Zero gives null; 90 gives "01:30", and hours above 99 print all their digits, for
        // example 6000 gives "100:00".
        if(runtime == 0) {
            return null;
        }

        final Integer hour = runtime / 60;
        final Integer minutes = runtime % 60;
        final Format formatter = df;
        return formatter.format(hour) + ":" + formatter.format(minutes);
    }

    public static String getUtf8String(String str) {
        String utf8String = null;
        try {
            // Encoding to UTF-8 and decoding again returns the same text for valid strings; a null
            // str throws NullPointerException.
            byte[] utf8Bytes = str.getBytes("UTF8");
            utf8String = new String(utf8Bytes, "UTF8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            utf8String = str;
        }

        return utf8String;
    }

    /**
     * Convert runtime in minutes in time (i.e. '90' min -> '1h30')
     * @param runtimeMin # of minutes to format in time
     * @param format use FORMAT_SHORT or FORMAT_LONG
     * @return Formated runtime
     */
    public static String formatMinutesToTime(int runtimeMin, int format) {
        // Zero minutes gives null rather than "0h00", so callers must handle null.
        if(runtimeMin == 0) {
            return null;
        }

        final int hours = runtimeMin / 60;
        final int mins = runtimeMin % 60;
        return formatHoursMinutes(hours, mins, format);
    }

    /**
     * Convert runtime in seconds in time (i.e. '5400' -> 1h30)
     * @param runSeconds # of secondes to format in time
     * @return Formated runtime
     */
    public static String formatSecondsToTime(String runSeconds) {
        return formatSecondsToTime(runSeconds, FORMAT_SHORT);
    }

    /**
     * Convert runtime in seconds in time (i.e. '5400' -> 1h30)
     * @param runSeconds # of secondes to format in time
     * @param format use FORMAT_SHORT or FORMAT_LONG
     * @return Formated runtime
     */
    public static String formatSecondsToTime(String runSeconds, int format) {
        // Only the exact string "0" maps to null; "00" or non-numeric text reaches parseInt, which
        // throws NumberFormatException.
        if(runSeconds == null || runSeconds.equals("0")) {
            return null;
        }

        final int runtimeInSeconds = Integer.parseInt(runSeconds);
        return formatSecondsToTime(runtimeInSeconds, format);
    }

    /**
     * Convert runtime in seconds in time (i.e. '5400' -> 1h30)
     * @param runtimeInSeconds # of secondes to format in time
     * @return Formated runtime
     */
    public static String formatSecondsToTime(int runtimeInSeconds) {
        return formatSecondsToTime(runtimeInSeconds, FORMAT_SHORT);
    }

    /**
     * Convert runtime in seconds in time (i.e. '5400' -> 1h30)
     * @param runtimeInSeconds # of secondes to format in time
     * @param format use FORMAT_SHORT or FORMAT_LONG
     * @return Formated runtime
     */
    public static String formatSecondsToTime(int runtimeInSeconds, int format) {
        // Leftover seconds are dropped, not rounded: 5459 gives 1 hour and 30 minutes.
        final int hours = runtimeInSeconds / 3600;
        final int remainderSecond = runtimeInSeconds % 3600;
        final int mins = remainderSecond / 60;
        return formatHoursMinutes(hours, mins, format);
    }

    /**
     * Format hour and minutes with time formating
     * @param hours
     * @param mins
     * @return return the formated string
     */
    public static String formatHoursMinutes(int hours, int mins) {
        return formatHoursMinutes(hours, mins, FORMAT_SHORT);
    }

    /**
     * Format hour and minutes with time formating
     * @param hours
     * @param mins
     * @param format use FORMAT_SHORT or FORMAT_LONG
     * @return the formatted string
     */
    public static String formatHoursMinutes(int hours, int mins, int format) {
        return String.format(getFormat(format), hours, mins);
    }

    /**
     * Get the string format for runtime display
     * @param format use FORMAT_SHORT or FORMAT_LONG
     * @return the format
     */
    private static String getFormat(int format) {
        // German locale always wins, whatever format is asked for: 90 minutes gives "01 Std. 30
        // Min.".
        if(TextUtils.equals(Locale.getDefault().getLanguage(), Locale.GERMAN.getLanguage())) {
            return "%1$02d Std. %2$02d Min.";
        } else if(format == FORMAT_LONG) {
            // Hours are padded to width 2 with a space, so 90 minutes gives " 1h30 min" with a
            // leading space.
            return "%1$2dh%2$02d min";
        } else {
            return "%1$2dh%2$02d";
        }
    }

    public static String parsePTRuntime(final String date) {
        try {
            // A missing hours or minutes part counts as zero: "PT1H30M" gives " 1h30 min" and
            // "PT45M" gives " 0h45 min"; input with neither part returns null.
            Pattern pattern = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?.*");
            Matcher matcher = pattern.matcher(date);
            if (!matcher.matches() || (matcher.group(1) == null && matcher.group(2) == null)) {
                return null;
            }
            int hour = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) : 0;
            int min = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : 0;
            return formatHoursMinutes(hour, min, FORMAT_LONG);
        } catch (Exception e) {
        }
        return null;
    }

    public static String convertToWords(final String config) {
        try {
            // Keeps the first character as is and lowercases the rest, so "NOW_PLAYING" becomes
            // "Now playing"; empty or null input throws and returns null.
            String string = config.substring(0, 1) + config.substring(1).toLowerCase();
            string = string.replace("_", " ");

            return string;
        } catch (Exception e) { e.toString(); }
        return null;
    }
}
