package com.gardenor.analytics.firebase

import android.os.Bundle
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.logUserProfile

/**
 * Feature providing tracking for Firebase Analytics.
 */
object FAFeature {

    /**
     * Sent with every event and screen; an event's own parameter under the same key wins.
     */
    @JvmStatic
    val defaultParameters = Bundle()

    /**
     * Each call returns a new builder with its own empty params.
     */
    @JvmStatic
    fun event(name: String): FAEventBuilder = FAEventBuilder(name)

    @JvmStatic
    fun screen(): FAScreenBuilder = FAScreenBuilder()

    @JvmStatic
    fun userProfile(key: String, value: String?) {
        // A null value removes the user property.
        TagManager.firebaseAnalytics.setUserProperty(key, value)
        // Logged only in debug, after the property is set.
        if (TagConfig.DEBUG) {
            logUserProfile(key, value)
        }
    }
}
