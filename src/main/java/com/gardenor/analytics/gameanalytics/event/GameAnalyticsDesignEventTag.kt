/*
 * Holds a design event as an array of name parts plus an optional value, and when tag() is called
 * joins the parts with ":" and sends them, then logs in debug builds.
 */
package com.gardenor.analytics.gameanalytics.event

import com.gameanalytics.sdk.GameAnalytics
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.log

import java.util.Arrays

data class GameAnalyticsDesignEventTag(
    private val components: Array<out String>,
    private val value: Double? = null
) : GameAnalyticsEventTag {

    override val type: String = "design"

    override val identifiers: Sequence<Any?> =
        components.asSequence() + value

    override fun tag() {
        // An empty components array sends nothing, though the debug log below still runs.
        // Otherwise ["level","1"] with value 2.0 sends id "level:1" with 2.0, and a null value
        // picks the overload without a value.
        components.takeUnless { it.isEmpty() }?.joinToString(":")?.let { id ->
            value?.also {
                GameAnalytics.addDesignEvent(id, it)
            } ?: GameAnalytics.addDesignEvent(id)
        }
        if (TagConfig.DEBUG) {
            log()
        }
    }

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GameAnalyticsDesignEventTag
        if (!Arrays.equals(components, other.components)) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the array by content so that tags which are equal under equals also get equal
        // hashes, and a null value contributes 0.
        var result = Arrays.hashCode(components)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
