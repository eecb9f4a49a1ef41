/*
 * Wraps one GameAnalytics resource event, sending it to the SDK and, under the debug flag, echoing
 * it to the shared logger.
 */
package com.gardenor.analytics.gameanalytics.event

import com.gameanalytics.sdk.GAResourceFlowType
import com.gameanalytics.sdk.GameAnalytics
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.log
import kotlin.math.abs

internal data class GameAnalyticsResourceEventTag(private val itemType: String, private val currency: String, private val id: String, private val amount: Int) : GameAnalyticsEventTag {
    /**
     * Positive amounts are sources, while zero and negatives are sinks, so -5 becomes a Sink sent
     * with amount 5.
     */
    private val flowType = if (amount > 0) GAResourceFlowType.Source else GAResourceFlowType.Sink

    override val type: String = "resource"

    override val identifiers = sequenceOf(flowType, itemType, id, currency, amount)

    override fun tag() {
        GameAnalytics.addResourceEvent(flowType, currency, abs(amount), itemType, id)
        if (TagConfig.DEBUG) {
            log()
        }
    }
}
