/*
 * Creates Google Analytics trackers with advertising-ID collection enabled, one for each ID in a
 * resource array, and keeps them by ID, remembering the first one added as the main tracker.
 */
package com.gardenor.analytics

import android.content.Context
import androidx.collection.ArrayMap
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.gardenor.analytics.components.Component
import com.gardenor.analytics.ga.R

class GoogleAnalyticsComponent : Component {

    companion object {

        const val NAME = "GoogleAnalytics"
    }

    override val name: String = NAME

    /**
     * Set by the first addTrackerId call and never changed after that.
     */
    internal var mainTrackerId: String? = null
        private set

    internal val trackers = ArrayMap<String, Tracker>()

    override fun init(context: Context) {
        context.resources.getStringArray(R.array.core_analytics_ga_trackers).forEach { trackerId ->
            addTrackerId(context, trackerId)
        }
    }

    internal fun addTrackerId(context: Context, trackerId: String) {
        // The first registered tracker becomes the main one
        if (mainTrackerId == null) {
            mainTrackerId = trackerId
        }
        // Adding an ID again replaces its tracker in the map, while the main ID stays the same.
        trackers[trackerId] =
            GoogleAnalytics.getInstance(context).newTracker(trackerId).apply {
                enableAdvertisingIdCollection(true)
            }
    }
}
