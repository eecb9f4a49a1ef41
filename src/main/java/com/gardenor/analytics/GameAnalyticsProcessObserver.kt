package com.gardenor.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gameanalytics.sdk.GameAnalytics

/**
 * With manual session handling, a GameAnalytics session lasts while the app is in the foreground.
 */
internal class GameAnalyticsProcessObserver : DefaultLifecycleObserver {

    /**
     * Every start opens a session and the matching stop ends it; the two calls must stay paired.
     */
    override fun onStart(owner: LifecycleOwner) {
        GameAnalytics.startSession()
    }

    override fun onStop(owner: LifecycleOwner) {
        GameAnalytics.endSession()
    }
}
