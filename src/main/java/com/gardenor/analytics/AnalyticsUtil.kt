/*
 * Forwards non-blank labels to the TagConfig logger, if one is set.
 */
@file:JvmName("AnalyticsUtil")

package com.gardenor.analytics

fun logForAnalytics(label: String?) {
    if (!label.isNullOrBlank()) {
        TagConfig.logging?.log(label)
    }
}
