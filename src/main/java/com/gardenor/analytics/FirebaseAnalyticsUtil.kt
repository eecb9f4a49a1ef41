/*
 * Gives callers the single FAFeature object to tag analytics through.
 */
package com.gardenor.analytics

import com.gardenor.analytics.firebase.FAFeature

object FirebaseAnalyticsUtil {

    fun faTag(): FAFeature = FAFeature
}
