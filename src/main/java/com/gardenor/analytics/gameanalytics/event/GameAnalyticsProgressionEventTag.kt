/*
 * Holds a progression event with up to three level names and an optional score, sending it to
 * GameAnalytics when tag() is called and logging in debug builds.
 */
package com.gardenor.analytics.gameanalytics.event

import com.gameanalytics.sdk.GAProgressionStatus
import com.gameanalytics.sdk.GameAnalytics
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.log

data class GameAnalyticsProgressionEventTag @JvmOverloads constructor(
    private val status: GAProgressionStatus,
    private val progression01: String,
    private val progression02: String? = null,
    private val progression03: String? = null,
    private val score: Double? = null
) : GameAnalyticsEventTag {

    override val type: String = "progression"

    override val identifiers: Sequence<Any?> =
        sequenceOf(status, progression01, progression02, progression03, score)

    override fun tag() {
        // A null score selects the overload without a score. Missing second and third levels
        // become empty strings, so a tag with only "world1" sends "world1", "", "".
        if (score == null) {
            GameAnalytics.addProgressionEvent(
                status,
                progression01,
                progression02.orEmpty(),
                progression03.orEmpty()
            )
        } else {
            GameAnalytics.addProgressionEvent(
                status,
                progression01,
                progression02.orEmpty(),
                progression03.orEmpty(),
                score
            )
        }
        if (TagConfig.DEBUG) {
            log()
        }
    }
}
