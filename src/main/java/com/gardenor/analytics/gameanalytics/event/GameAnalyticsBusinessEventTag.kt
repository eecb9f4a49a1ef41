/*
 * Holds one business event and sends it to GameAnalytics when tag() is called, picking a plain
 * call or a store-receipt call according to viaStore, then logging in debug builds.
 */
package com.gardenor.analytics.gameanalytics.event

import com.gameanalytics.sdk.GameAnalytics
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.log

data class GameAnalyticsBusinessEventTag @JvmOverloads constructor(
    private val currency: String,
    private val amount: Int,
    private val itemType: String,
    private val itemId: String,
    private val cartType: String = "",
    private val viaStore: Boolean = false,
    private val receipt: String? = null,
    private val signature: String? = null
) : GameAnalyticsEventTag {

    override val type: String = "business"

    /**
     * Listed in a different order from the constructor, with item type and id first and amount
     * last.
     */
    override val identifiers: Sequence<Any?> =
        sequenceOf(itemType, itemId, cartType, currency, amount)

    override fun tag() {
        if (viaStore)
            // Store purchases pass the receipt and signature with the store name fixed to
            // "google_play", and null receipt or signature values are forwarded unchanged.
            GameAnalytics.addBusinessEvent(
                currency,
                amount,
                itemType,
                itemId,
                cartType,
                receipt,
                "google_play",
                signature
            )
        else
            GameAnalytics.addBusinessEvent(currency, amount, itemType, itemId, cartType)
        if (TagConfig.DEBUG) {
            log()
        }
    }
}
