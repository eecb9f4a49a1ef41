package com.gardenor.core.state

import android.app.Activity

/**
 * Told when the app goes to the background and when it comes back.
 */
interface EasyApplicationStateListener {
    /**
     * The activity is the one coming back, and backgroundDurationMs is how long the app was away.
     */
    fun onBecameForeground(activity: Activity, backgroundDurationMs: Long)

    /**
     * Called when no activity of the app is left in the foreground.
     */
    fun onBecameBackground()
}
