package com.gardenor.analytics

import com.gardenor.analytics.logging.AnalyticsLogging

/**
 * Settings shared by every tag: the debug flag (debug hits go to Logging) and the app's
 * analytics logging, if any.
 */
object TagConfig {

    @JvmField
    var DEBUG = false

    /**
     * Stays null until setAnalyticsLogging; only that setter changes it.
     */
    var logging: AnalyticsLogging? = null
        private set

    @JvmStatic
    val isAnalyticsLoggingSet: Boolean
        get() = logging != null

    @JvmStatic
    fun setAnalyticsLogging(logging: AnalyticsLogging) {
        this.logging = logging
    }
}
