package com.gardenor.core.ads.criteo.adapters

import android.app.Application
import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdUnit

/**
 * Starts the Criteo SDK with the app's ad units; requests carry Criteo bids only once it is
 * started.
 */
object EasyCriteoAdapter {
    /**
     * Volatile, so a read on another thread sees the flag once init has set it.
     */
    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(application: Application, publisherId: String, adUnits: List<AdUnit>) {
        Criteo.Builder(application, publisherId).adUnits(adUnits).init()
        // Set only after the SDK init call returns. If that call throws, the flag stays false.
        initialized = true
    }

    @JvmStatic
    fun bidWith(): Boolean = initialized
}
