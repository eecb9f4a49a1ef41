/*
 * Lets androidx.startup run component discovery at app launch; it declares no dependencies on
 * other initializers.
 */
package com.gardenor.analytics.components

import android.content.Context
import androidx.startup.Initializer

internal class ComponentDiscoveryInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ComponentRegistrar.discoverComponents(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
