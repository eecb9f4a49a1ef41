/*
 * Static wrappers that pass each tag and message straight to android.util.Log at the matching
 * level (verbose, debug, info, warning or error), with one error variant that also takes a
 * throwable.
 */
package tv.melsadex.logger;

import android.util.Log;

/**
 * The SDK's log lines, written to the Android log under the caller's tag.
 */
public abstract class ConsoleLog {

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * The throwable's stack trace is logged after the message.
     */
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
