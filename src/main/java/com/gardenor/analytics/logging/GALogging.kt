/*
 * Converts a GA tag into a log hit, choosing the message shape by the tag's concrete type.
 */
package com.gardenor.analytics.logging

import com.gardenor.analytics.ga.GATag
import com.gardenor.analytics.ga.event.GAEventTag
import com.gardenor.analytics.ga.screen.GAScreenTag
import com.gardenor.analytics.ga.timing.GATimingTag

internal object GALogging {

    const val HIT_TYPE = "GA"
    const val EVENT_TYPE = "event"
    const val SCREEN_TYPE = "screenview"
    const val TIMING_TYPE = "timing"

    /**
     * Custom dimensions and metrics are both flattened into name and value string pairs by
     * toAttributes.
     */
    private fun GATag.getLoggingDimens(): List<Pair<String, String?>> {
        return customDimens.toAttributes()
    }

    private fun GATag.getLoggingMetrics(): List<Pair<String, String?>> {
        return metrics.toAttributes()
    }

    /**
     * Events carry category, action, label, dimensions and metrics; screen views carry the screen
     * name plus dimensions and metrics; timing tags log only their type. Any other tag type yields
     * null, and the elvis return leaves the function before a Hit is built, so nothing is logged.
     */
    @JvmStatic
    fun log(tag: GATag) {
        Logging.log(Hit(
                type = HIT_TYPE,
                message = when(tag) {
                    is GAEventTag -> Message(
                            type = EVENT_TYPE,
                            category = tag.category,
                            action = tag.action,
                            label = tag.label,
                            dimens = tag.getLoggingDimens(),
                            metrics = tag.getLoggingMetrics()
                    )
                    is GAScreenTag -> Message(
                            type = SCREEN_TYPE,
                            screen = tag.screenName,
                            dimens = tag.getLoggingDimens(),
                            metrics = tag.getLoggingMetrics()
                    )
                    is GATimingTag -> Message(
                            type = TIMING_TYPE
                    )
                    else -> null
                }
                ?: return))
    }
}
