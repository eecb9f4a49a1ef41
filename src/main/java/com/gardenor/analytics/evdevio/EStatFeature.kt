/*
 * Factory for two kinds of measurement tag. Audience builders take a serial and custom data.
 * Streaming builders take a serial, a title, the media length, a position callback and an optional
 * consent type.
 */
package com.gardenor.analytics.evdevio

import com.gardenor.analytics.evdevio.audience.EStatAudienceBuilder
import com.gardenor.analytics.evdevio.streaming.EstatStreamingBuilder
import fr.evdevio.mesure.library.android.EstatStreamingTagger

/**
 * Audience and streaming measurement tags.
 */
object EStatFeature {

    fun audience(serial: String, customData: String): EStatAudienceBuilder =
        EStatAudienceBuilder(serial, customData)

    /**
     * JvmOverloads gives Java callers an overload without consentType, which then passes null to
     * the builder.
     */
    @JvmOverloads
    fun streaming(
        serial: String,
        title: String?,
        mediaLength: Int,
        positionCallback: EstatStreamingTagger.PositionCallback,
        consentType: EstatStreamingTagger.ConsentType? = null
    ): EstatStreamingBuilder =
        EstatStreamingBuilder(serial, title, mediaLength = mediaLength, positionCallback = positionCallback, consentType = consentType)
}
