package com.gardenor.webediads.player.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats of playback times. The date formats read a time from 0 (UTC), so a Date of 5000 ms
 * formats as 5 seconds.
 */
public class TimeFormat {

    /**
     * One shared instance. SimpleDateFormat is not thread-safe, so use these shared formats from
     * one thread at a time.
     */
    private static final TimeFormat instance = new TimeFormat();

    /**
     * Seconds alone, "05".
     */
    public final SimpleDateFormat sec = utc("ss");
    /**
     * VAST offsets, "00:01:05".
     */
    public final SimpleDateFormat hourMinSec = utc("HH:mm:ss");

    public static TimeFormat getInstance() {
        return instance;
    }

    /**
     * "1:05" under an hour, "1:01:05" from an hour on; negative times count as 0.
     */
    public String stringForTime(int timeMs) {
        // This truncates to whole seconds. For example, 3725999 ms gives 3725 s, which formats as
        // 1:02:05.
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Without UTC, the device time zone would shift the hours of a time counted from 0.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
