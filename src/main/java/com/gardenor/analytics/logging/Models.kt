package com.gardenor.analytics.logging

import com.gardenor.analytics.components.ComponentRegistrar

// Sentinel marking an element that has not been decoded.
@JvmField
internal val NULL = Any()

/**
 * Resolved on first access. The cast throws if the "BaseLogging" component has another type.
 */
internal val baseLoggingComponent: BaseLoggingComponent by lazy {
    ComponentRegistrar.getComponent("BaseLogging") as BaseLoggingComponent
}
