/*
 * Starts GameAnalytics once, from the first activity the app creates, passing that activity and
 * the two keys given at construction. Only onActivityCreated does any work, and every other
 * callback is empty. If these callbacks are registered after an activity already exists,
 * initialisation waits for the next activity created.
 */
package com.gardenor.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.gameanalytics.sdk.GameAnalytics

/**
 * GameAnalytics needs an activity to start: the first activity created initialises it with the
 * game keys.
 */
internal class GameAnalyticsActivityCallbacks(
    private val key: String,
    private val secretKey: String
) : Application.ActivityLifecycleCallbacks {

    /**
     * Set before initialize is called, so later activities, including ones recreated after a
     * rotation, never initialise again. It stays true even if initialize throws.
     */
    private var initialized = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!initialized) {
            initialized = true
            GameAnalytics.initialize(activity, key, secretKey)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
