package com.gardenor.core.ads.easy

/**
 * App-wide settings of the easy ad views.
 */
object EasyAdManager {
    /**
     * Tag for this module's log output.
     */
    const val LOG_TAG = "EasyAdManager"

    /**
     * The ad server that banners and native ads go through.
     */
    @JvmField
    val APP_AD_SERVER = AdServer.DFP
}
