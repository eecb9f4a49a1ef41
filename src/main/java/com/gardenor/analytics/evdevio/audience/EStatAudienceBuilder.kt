/*
 * Creates one audience tagger per builder from the serial and custom data. It forwards hits of up
 * to four levels to that tagger only while analytics is enabled.
 */
package com.gardenor.analytics.evdevio.audience

import com.gardenor.analytics.EvdevioAnalyticsUtil
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.log
import fr.evdevio.mesure.library.android.Estat
import fr.evdevio.mesure.library.android.EstatAudienceTagger

class EStatAudienceBuilder(serial: String, customData: String) {
    private val audienceTagger: EstatAudienceTagger = Estat.getAudience(serial, customData)

    @JvmOverloads
    fun sendHit(
        level1: String,
        level2: String? = null,
        level3: String? = null,
        level4: String? = null
    ) {
        if (EvdevioAnalyticsUtil.isEstatAnalyticsEnabled()) {
            audienceTagger.sendHit(level1, level2, level3, level4)
        }
        // Runs whether or not the enabled check passed.
        if (TagConfig.DEBUG) audienceTagger.log()
    }
}
