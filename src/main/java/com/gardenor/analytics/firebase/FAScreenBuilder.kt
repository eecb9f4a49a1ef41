package com.gardenor.analytics.firebase

import android.os.Bundle
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.logScreen
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A Firebase Analytics screen view; [params] are added to the default parameters when it is
 * tagged.
 */
class FAScreenBuilder {

    val params = Bundle()

    fun tag(screenName: String?) {
        val parameters = Bundle(FAFeature.defaultParameters)
        parameters.putAll(params)
        // Put last, so it replaces any SCREEN_NAME in the defaults or params; a null name is sent
        // as null.
        parameters.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        TagManager.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, parameters)
        if (TagConfig.DEBUG) {
            logScreen(screenName)
        }
    }
}
