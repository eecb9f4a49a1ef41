package com.gardenor.analytics.logging

/**
 * The app's own log of what is tagged: each tag hands it a one-line description.
 */
fun interface AnalyticsLogging {

    /**
     * A fun interface, so Kotlin callers can pass a lambda taking the label.
     */
    fun log(label: String)
}
