package fr.evdevio.mesure.library.android.internal.util;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Logger mechanism for the Estat SDK
 *
 */
public abstract class Logger {
    /**
     * Logging starts disabled. The flag is shared by all threads, so a call to setLog on one
     * thread affects logs written on every other thread.
     */
    private static volatile AtomicBoolean enabled;

    // static initializer
    static {
        enabled = new AtomicBoolean(false);
    }

    /**
     * Writes a log
     *
     * @param level The log level (see {@link android.util.Log})
     * @param content The content to be logged
     */
    public static void println(int level, String content) {
        // Every level passes through this check, so nothing reaches logcat until setLog(true) is
        // called, not even errors. All lines use the tag "Estat".
        if (enabled.get())
            Log.println(level, "Estat", content);
    }

    /**
     * Writes an error log
     *
     * @param content The content to be logged
     */
    public static void error(String content) {
        println(Log.ERROR, content);
    }

    /**
     * Writes an info log
     *
     * @param content The content to be logged
     */
    public static void info(String content) {
        println(Log.INFO, content);
    }

    /**
     * Writes a debug log
     *
     * @param content The content to be logged
     */
    public static void debug(String content) {
        println(Log.DEBUG, content);
    }

    /**
     * Writes a verbose log
     *
     * @param content The content to be logged
     */
    public static void verbose(String content) {
        println(Log.VERBOSE, content);
    }

    /**
     * Enables/disables logging depending the passed parameters
     *
     * @param logging true to enable logging, false to disable it
     */
    public static void setLog(boolean logging) {
        enabled.set(logging);
    }
}
