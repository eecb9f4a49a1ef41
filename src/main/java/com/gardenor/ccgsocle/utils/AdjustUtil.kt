/*
 * Sends an event to the Adjust SDK by its event token, with no extra parameters.
 */
package com.gardenor.ccgsocle.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustUtil {

    companion object {
        fun trackAdjustEvent(eventToken: String) {
            Adjust.trackEvent(AdjustEvent(eventToken))
        }
    }
}
