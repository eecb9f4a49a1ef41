/*
 * Turns the audience and streaming taggers into debug log hits that share one hit type and a
 * "serial:" category built from the tagger's serial; nothing is logged unless the debug flag is
 * on.
 */
package com.gardenor.analytics.logging

import com.gardenor.analytics.TagConfig
import fr.evdevio.mesure.library.android.EstatAudienceTagger
import fr.evdevio.mesure.library.android.EstatStreamingTagger

/**
 * Hit type shared by every hit this file produces.
 */
const val EVDEVIO_EVENT_TYPE = "EStat"

internal fun EstatAudienceTagger.log() {
    if (TagConfig.DEBUG) {
        Logging.log(Hit(
                type = EVDEVIO_EVENT_TYPE,
                message = Message(
                        type = "audience",
                        category = "serial:$serial",
                        action = customData
                )
        ))
    }
}
internal fun EstatStreamingTagger.log(streamingEvent: EstatStreamingTagger.StreamingEvent, position: Int = 0) {
    // With the default of 0, a caller passing nothing, 0 or a negative value logs position 0; a
    // positive value such as 42 is logged as "42".
    val realPosition = if (position > 0) {
        position
    } else {
        // The callback is only read here; the logged position falls back to 0
        positionCallback
        0
    }
    if (TagConfig.DEBUG) {
        // Levels, genre and provider become dimensions, while media name, volume, URL, length and
        // position become attributes, with numbers turned to strings by toString.
        Logging.log(Hit(
                type = EVDEVIO_EVENT_TYPE,
                message = Message(
                        type = "streaming",
                        category = "serial:$serial",
                        label = streamingEvent.name,
                        dimens = listOf(
                                "level1" to level1,
                                "level2" to level2,
                                "level3" to level3,
                                "level4" to level4,
                                "level5" to level5,
                                "mediaGenre" to mediaGenre,
                                "mediaProvider" to mediaProvider
                        ),
                        attributes = listOf(
                                "mediaName" to mediaName,
                                "mediaVolume" to mediaVolume.toString(),
                                "mediaUrl" to mediaUrl,
                                "mediaLength" to mediaLength.toString(),
                                "position" to realPosition.toString()
                        )
                )
        ))
    }
}
