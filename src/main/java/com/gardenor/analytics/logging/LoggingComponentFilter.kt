/*
 * Predicate that accepts only values implementing LoggingComponent.
 */
package com.gardenor.analytics.logging

import com.gardenor.analytics.components.LoggingComponent

object LoggingComponentFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return value is LoggingComponent
    }
}
