/*
 * Turns two system broadcasts into listener callbacks: constructing it registers the receiver with
 * the given context for user-present (device unlocked) and screen-off, and onReceive forwards each
 * one to the matching VisibilityListener method. The context is kept so that unregister can detach
 * the receiver later, and unregister must be called to stop the callbacks.
 */
package tv.melsadex.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import tv.melsadex.logger.ConsoleLog;

/**
 * The Application visibility, triggers events when you switch from/to the application
 */

public class ApplicationVisibility extends BroadcastReceiver {

    protected VisibilityListener listener;
    protected Context context;

    public ApplicationVisibility(Context context, VisibilityListener listener) {
        this.listener = listener;
        this.context = context;

        // Registered twice with one filter each, and both registrations deliver to the same
        // onReceive, which tells them apart by action.
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_USER_PRESENT));
        this.context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public void unregister() {
        listener = null;

        try {
            // One unregister call removes every filter this receiver was registered with, and a
            // repeated call throws IllegalArgumentException, which is only logged.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            ConsoleLog.w("ApplicationVisibility", "unregisterReceiver exception : " + e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            this.listener.onUserPresent();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            this.listener.onScreenOff();
        }
    }

    /**
     * Visibility listener, for in/out application
     */
    public interface VisibilityListener {
        /**
         * Call when user is back on application
         */
        void onUserPresent();

        /**
         * Call when the screen is turned off
         */
        void onScreenOff();
    }
}
