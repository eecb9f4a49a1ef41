package com.gardenor.analytics.firebase

import android.os.Bundle
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.log

/**
 * A Firebase Analytics event; [params] are added to the default parameters when it is tagged.
 */
class FAEventBuilder(val name: String) {

    val params = Bundle()

    fun tag() {
        // Copying keeps the shared defaults untouched; putAll then lets params replace any key
        // they share.
        val parameters = Bundle(FAFeature.defaultParameters)
        parameters.putAll(params)
        TagManager.firebaseAnalytics.logEvent(name, parameters)
        if (TagConfig.DEBUG) {
            log()
        }
    }
}
