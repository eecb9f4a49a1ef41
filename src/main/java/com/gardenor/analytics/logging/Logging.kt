package com.gardenor.analytics.logging

import com.gardenor.analytics.components.ComponentRegistrar
import com.gardenor.analytics.components.LoggingComponent

/**
 * The debug hit log: each hit goes to every registered logging component.
 */
object Logging {

    fun log(hit: Hit) {
        // The cast relies on LoggingComponentFilter keeping only LoggingComponent instances; it
        // runs on the caller's thread.
        ComponentRegistrar.allComponents
            .filter(LoggingComponentFilter)
            .forEach { (it as LoggingComponent).log(hit) }
    }
}
