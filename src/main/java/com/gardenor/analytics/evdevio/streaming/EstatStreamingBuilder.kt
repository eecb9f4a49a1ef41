/*
 * Wraps a streaming tagger from Estat.getStreaming. If the module fails to load, it keeps null,
 * and every later call that forwards to the tagger does nothing. notifyEvent forwards an event
 * only when Estat analytics is enabled, and logs it separately when TagConfig.DEBUG is set.
 * notifyPlay, notifyPause and notifyStop remember the last of these three they sent and drop an
 * immediate repeat. The setters and lifecycle methods pass their values straight to the tagger
 * when one exists.
 */
package com.gardenor.analytics.evdevio.streaming

import com.google.android.gms.dynamite.DynamiteModule
import com.gardenor.analytics.EvdevioAnalyticsUtil
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.log

import fr.evdevio.mesure.library.android.Estat
import fr.evdevio.mesure.library.android.EstatStreamingTagger

class EstatStreamingBuilder {

    /**
     * Null when loading failed with a DynamiteModule.LoadingException, which turns every
     * streaming?.… call below into a no-op.
     */
    private val streaming: EstatStreamingTagger?
    private var lastEventType: EventType? = null

    @JvmOverloads
    constructor(serial: String, title: String? = "Unknown", volume: Int = 100, channel: String? = null,
                mediaLength: Int, streamingType: EstatStreamingTagger.StreamingType = EstatStreamingTagger.StreamingType.REPLAY,
                positionCallback: EstatStreamingTagger.PositionCallback, config: EstatStreamingTagger.StreamingConfig? = null,
                consentType: EstatStreamingTagger.ConsentType? = null) {
        streaming = try {
            Estat.getStreaming(serial, title, volume, channel, mediaLength, streamingType, positionCallback, config, consentType)
        } catch (e: RuntimeException) {
            // Only a RuntimeException whose cause is a DynamiteModule.LoadingException is
            // swallowed; any other RuntimeException reaches the caller and the builder is not
            // created.
            if (e.cause is DynamiteModule.LoadingException) {
                // Ignored
                null
            } else throw e
        }
    }

    val mediaName: String?
        get() {
            return streaming?.mediaName
        }

    fun notifyEvent(streamingEvent: EstatStreamingTagger.StreamingEvent, position: Int = 0) {

        if (EvdevioAnalyticsUtil.isEstatAnalyticsEnabled()) {
            // A position of 0 or less picks the overload without a position, so notifyPlay() with
            // its default 0 reports no playback position.
            if (position <= 0) {
                streaming?.notifyEvent(streamingEvent)
            } else {
                streaming?.notifyEvent(streamingEvent, position)
            }
        }
        // Debug logging is independent of the analytics-enabled check, so events are still logged
        // in debug builds when forwarding is switched off.
        if (TagConfig.DEBUG) {
            streaming?.log(streamingEvent, position)
        }
    }

    /**
     * Levels 1 to 11 map to newLevel1 to newLevel11; any other level is ignored without error, and
     * returning this lets calls chain.
     */
    fun setVariable(level: Int, value: String?): EstatStreamingBuilder {
        when (level) {
            1 -> streaming?.newLevel1 = value
            2 -> streaming?.newLevel2 = value
            3 -> streaming?.newLevel3 = value
            4 -> streaming?.newLevel4 = value
            5 -> streaming?.newLevel5 = value
            6 -> streaming?.newLevel6 = value
            7 -> streaming?.newLevel7 = value
            8 -> streaming?.newLevel8 = value
            9 -> streaming?.newLevel9 = value
            10 -> streaming?.newLevel10 = value
            11 -> streaming?.newLevel11 = value
        }
        return this
    }

    fun setMediaVolume(volume: Int) {
        streaming?.mediaVolume = volume
    }

    fun setMediaLength(length: Int) {
        streaming?.mediaLength = length
    }

    fun setNetMeasurement(measurement: String) {
        streaming?.netMeasurement = measurement
    }

    @JvmOverloads
    fun notifyPlay(position: Int = 0) {
        // A second PLAY in a row is dropped, but PLAY after PAUSE or STOP goes through;
        // lastEventType is set even if analytics is disabled or the tagger is null.
        if (lastEventType == EventType.PLAY)
            return

        notifyEvent(EstatStreamingTagger.StreamingEvent.PLAY, position)
        lastEventType = EventType.PLAY
    }

    @JvmOverloads
    fun notifyPause(position: Int = 0) {
        if (lastEventType == EventType.PAUSE)
            return

        notifyEvent(EstatStreamingTagger.StreamingEvent.PAUSE, position)
        lastEventType = EventType.PAUSE
    }

    @JvmOverloads
    fun notifyStop(position: Int = 0) {
        if (lastEventType == EventType.STOP)
            return

        notifyEvent(EstatStreamingTagger.StreamingEvent.STOP, position)
        lastEventType = EventType.STOP
    }

    fun disable() {
        streaming?.disable()
    }

    fun snooze() {
        streaming?.snooze()
    }

    fun wakeup() {
        streaming?.wakeup()
    }

    fun onActivityPause() {
        streaming?.onActivityPause()
    }

    fun onActivityResume() {
        streaming?.onActivityResume()
    }

    //region estatType wrapping
    fun notifyEvent(streamingEvent: EstatStreamingTagger.StreamingEvent) {
        // Passing 0 takes the no-position path of the two-argument notifyEvent.
        notifyEvent(streamingEvent, 0)
    }
    //endregion

    private companion object {

        private const val TAG = "EstatStreamingBuilder"
    }

    /**
     * Only notifyPlay, notifyPause and notifyStop update lastEventType; calling notifyEvent
     * directly leaves the repeat filter unchanged.
     */
    private enum class EventType {
        PLAY,
        PAUSE,
        STOP
    }
}
