package com.gardenor.analytics.gameanalytics.event

/**
 * Tag representation of a notification sent to GameAnalytics.
 *
 * @property [type] type of the notification (ie. event type)
 * @property [identifiers] list of identifiers included in the notification (ie: event params)
 */
interface GameAnalyticsEventTag {

    val type: String

    /**
     * Event parameters in a fixed order per tag type; entries may be null.
     */
    val identifiers: Sequence<Any?>

    /**
     * Sends the event; each call sends it again.
     */
    fun tag()
}
