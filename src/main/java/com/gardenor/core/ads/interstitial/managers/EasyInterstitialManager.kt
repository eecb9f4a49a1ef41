package com.gardenor.core.ads.interstitial.managers

import android.content.Context
import com.gardenor.util.application.longPref

/**
 * Keeps when the app last showed an interstitial, so the loaders and delegates keep their capping.
 */
class EasyInterstitialManager private constructor(context: Context) {

    /**
     * Wall-clock time of the last interstitial, kept across launches.
     */
    var lastInterTimestamp by context.longPref(LAST_INTER_TIMESTAMP, PREFS)
        /**
         * Only onInterstitialLoaded writes it.
         */
        private set

    fun onInterstitialLoaded() {
        // The time is taken when an interstitial loads.
        lastInterTimestamp = System.currentTimeMillis()
    }

    companion object {
        /**
         * Renaming the file or the key loses the time stored by earlier launches.
         */
        private const val PREFS = "easy_interstitial"
        private const val LAST_INTER_TIMESTAMP = "lastInterTimestamp"

        /**
         * Volatile with the second check under the lock, so only one instance is ever built.
         */
        @Volatile
        private var instance: EasyInterstitialManager? = null

        @JvmStatic
        fun getInstance(context: Context): EasyInterstitialManager =
            instance ?: synchronized(EasyInterstitialManager::class.java) {
                // The application context, so the singleton holds no activity.
                instance ?: EasyInterstitialManager(context.applicationContext).also { instance = it }
            }
    }
}
