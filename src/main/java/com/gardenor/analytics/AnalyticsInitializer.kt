/*
 * Sets up analytics at app startup through androidx.startup: it fixes the debug flag in TagConfig,
 * then has ComponentRegistrar initialise components.
 */
package com.gardenor.analytics

import android.content.Context
import androidx.startup.Initializer
import com.gardenor.analytics.components.ComponentDiscoveryInitializer
import com.gardenor.analytics.components.ComponentRegistrar
import com.gardenor.util.application.isAppDebuggable

class AnalyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        setUp(context)
    }

    fun setUp(context: Context) {
        // When auto-enable is true, DEBUG mirrors whether the app is debuggable; when false, the
        // force-debug resource alone decides.
        TagConfig.DEBUG = if (context.resources.getBoolean(R.bool.core_analytics_auto_enable_debug)) {
            context.isAppDebuggable()
        } else {
            context.resources.getBoolean(R.bool.core_analytics_force_debug)
        }
        ComponentRegistrar.initComponents(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ComponentDiscoveryInitializer::class.java)
}
