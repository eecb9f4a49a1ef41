/*
 * Logs a GameAnalytics tag as a hit labelled with its identifiers joined by colons, with nulls
 * dropped, alongside the three custom dimensions GAState currently holds.
 */
@file:JvmName("GameAnalyticsLogging")

package com.gardenor.analytics.logging

import com.gameanalytics.sdk.state.GAState
import com.gardenor.analytics.gameanalytics.event.GameAnalyticsEventTag

const val GAME_ANALYTICS_HIT_TYPE = "GameAnalytics"

internal fun GameAnalyticsEventTag.log() {
    Logging.log(Hit(
        type = GAME_ANALYTICS_HIT_TYPE,
        message = Message(
            type = type,
            label = identifiers.filterNotNull().joinToString(":"),
            dimens = listOf(
                "01" to GAState.getDimension01(),
                "02" to GAState.getDimension02(),
                "03" to GAState.getDimension03()
            )
        )
    ))
}
