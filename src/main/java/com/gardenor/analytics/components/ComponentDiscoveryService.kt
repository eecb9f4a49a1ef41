package com.gardenor.analytics.components

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Never started: its manifest entry carries the meta-data that lists the components
 * [ComponentRegistrar] discovers.
 */
class ComponentDiscoveryService : Service() {

    /**
     * Returns null because the service is only declared, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
