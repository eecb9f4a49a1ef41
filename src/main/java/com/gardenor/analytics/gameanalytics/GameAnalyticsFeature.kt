/*
 * Builds GameAnalytics event tag objects and sets custom dimensions on the GameAnalytics SDK. Each
 * event function only constructs a GameAnalyticsEventTag implementation from its arguments and
 * returns it, so nothing reaches the SDK until the caller invokes tag() on the result. The two
 * business overloads differ in whether the tag is marked as a store purchase carrying a receipt
 * and signature. setCustomDimension, by contrast, writes to the SDK immediately.
 */
package com.gardenor.analytics.gameanalytics

import com.gameanalytics.sdk.GAProgressionStatus
import com.gameanalytics.sdk.GameAnalytics
import com.gardenor.analytics.gameanalytics.event.GameAnalyticsBusinessEventTag
import com.gardenor.analytics.gameanalytics.event.GameAnalyticsDesignEventTag
import com.gardenor.analytics.gameanalytics.event.GameAnalyticsEventTag
import com.gardenor.analytics.gameanalytics.event.GameAnalyticsProgressionEventTag
import com.gardenor.analytics.gameanalytics.event.GameAnalyticsResourceEventTag

/**
 * Feature providing tracking for GameAnalytics.
 */
@Suppress("TooManyFunctions")
public object GameAnalyticsFeature {
    /**
     * Tags a "business" GameAnalytics event.
     *
     */

    @JvmOverloads
    public fun business(
        currency: String,
        amount: Int,
        itemType: String,
        itemId: String,
        cartType: String = ""
    ): GameAnalyticsEventTag =
        GameAnalyticsBusinessEventTag(currency, amount, itemType, itemId, cartType, false)

    /**
     * Tags a "business" GameAnalytics event from your store.
     *
     */

    @JvmOverloads
    public fun business(
        currency: String,
        amount: Int,
        itemType: String,
        itemId: String,
        cartType: String = "",
        receipt: String?,
        signature: String?
    ): GameAnalyticsEventTag =
        GameAnalyticsBusinessEventTag(currency, amount, itemType, itemId, cartType, true, receipt, signature)

    /**
     * Tags a "design" [components] GameAnalytics event with its custom [value].
     *
     */

    @JvmOverloads
    public fun design(
        /**
         * Categorized event name with levels separated by ":", like "level:1:enemies:spawn". Do not
         * start or end the name with ":".
         */
        vararg components: String,
        /**
         * A custom value for the event.
         */
        value: Double? = null
    ): GameAnalyticsEventTag =
        GameAnalyticsDesignEventTag(components, value)

    /**
     * Tags a "progression" event.
     *
     */
    @Suppress("LongParameterList")
    @JvmOverloads
    public fun progression(
        status: GAProgressionStatus,
        progression01: String,
        progression02: String? = null,
        progression03: String? = null,
        score: Double? = null
    ): GameAnalyticsEventTag =
        GameAnalyticsProgressionEventTag(status, progression01, progression02, progression03, score)

    /**
     * Returns a resource tag, passing itemType, currency, id and amount straight through to the
     * tag's constructor in that order, and sends nothing until tag() is called on the result.
     */
    public fun resource(
        itemType: String,
        currency: String,
        id: String,
        amount: Int
    ): GameAnalyticsEventTag =
        GameAnalyticsResourceEventTag(itemType, currency, id, amount)

    /**
     * Maps a one-based index onto the SDK's three custom dimension slots and calls the SDK at once
     * instead of returning a tag. For example, index 2 with "premium" sets dimension 02, and a
     * null value is forwarded as given. Index 0 or 4 throws IllegalArgumentException before the
     * SDK is touched.
     */
    @Suppress("ThrowsCount")
    public fun setCustomDimension(index: Int, value: String?) {
        when (index) {
            1 -> GameAnalytics.setCustomDimension01(value)
            2 -> GameAnalytics.setCustomDimension02(value)
            3 -> GameAnalytics.setCustomDimension03(value)
            else -> throw IllegalArgumentException("Custom dimension index is $index but should be between 1 and 3")
        }
    }
}
