package com.gardenor.analytics

import android.content.Context
import com.gardenor.analytics.evdevio.EStatFeature
import fr.evdevio.mesure.library.android.Estat

/**
 * Audience and streaming measurement: starts the Estat library and says whether hits are sent.
 */
object EvdevioAnalyticsUtil {

    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    @Volatile
    private var estatAnalyticsEnabled = false

    fun isEstatAnalyticsEnabled(): Boolean = estatAnalyticsEnabled

    fun setEstatAnalyticsEnabled(enabled: Boolean) {
        estatAnalyticsEnabled = enabled
    }

    fun estatTag(): EStatFeature = EStatFeature

    /**
     * The config path is the key of the app's measurement project; sending starts once Estat is
     * initialised.
     */
    fun initEstatAnalytics(context: Context, configUrlPath: String?, subDomain: Boolean) {
        Estat.init(context, configUrlPath)
        // Set only after Estat.init returns; if init throws, the flag keeps its old value.
        estatAnalyticsEnabled = true
    }
}
