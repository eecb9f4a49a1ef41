/*
 * Hosts PlayerFragment in a Robolectric activity and records what the player tells it through
 * PlayerInterface. play configures the analytics ids, adds the fragment to a container view and
 * starts playback. It then pumps the main looper until onPlayerEnd sets ended or 20 s pass, and
 * tears the activity down. The tests read tags, titles, events and ended afterwards.
 */
package com.gardenor.webediads.player.fragments

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gardenor.webediads.player.interfaces.PlayerInterface
import com.gardenor.webediads.player.models.ContentMedia
import com.gardenor.webediads.player.models.PlayerEvent
import com.gardenor.webediads.player.models.StepProcess
import com.gardenor.webediads.player.models.UiConfiguration
import com.gardenor.webediads.player.models.tags.ga.CustomDimensions
import com.gardenor.webediads.player.models.tags.ga.CustomDimensionsIds
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics
import com.gardenor.webediads.player.models.tags.ga.CustomMetricsIds
import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The player's host, which records what the player tells it (the player test and the player example). */
class PlayerHost : FragmentActivity(), PlayerInterface {
    /**
     * Each entry joins a tag's category and action with a space.
     */
    val tags = CopyOnWriteArrayList<String>()
    /**
     * Holds the title dimension value of each tag; as a set, repeats collapse.
     */
    val titles = mutableSetOf<String?>()
    val events = mutableListOf<String>()
    /** The events and tags, in the order told. */
    val told = CopyOnWriteArrayList<String>()
    /**
     * Set by onPlayerEnd and polled by play to stop pumping.
     */
    var ended = false
    override fun getAdditionalLayout(step: StepProcess?): Fragment? = null
    override fun onPlayerEvent(step: StepProcess?, event: PlayerEvent, bundle: Bundle?) {
        events += "$step $event"
        told += "event $step $event"
    }
    override fun onTaggingGoogleAnalytics(customDimensions: CustomDimensions, customMetrics: CustomMetrics,
                                          category: String, action: String, qualityMedias: String?) {
        tags += "$category $action"
        titles += customDimensions.get(TITLE_DIMENSION)
        told += "tag $category $action"
    }
    override fun onExtraDataNeeded(code: String?) {}
    /**
     * Content errors land in events too, so a test comparing the event list sees them.
     */
    override fun onMainContentVideoError(what: Int, extra: Int) { events += "error $what $extra" }
    override fun onCancelLoading() {}
    override fun onCloseButtonClicked() {}
    override fun onPlayerEnd() { ended = true }
    override fun isAdvertisingOptOut(): Boolean? = null
    override fun getAdvertisingId(): String? = null

    companion object {
        const val CONTAINER = 4242
        const val TITLE_DIMENSION = 9

        /** Plays the media in a PlayerFragment of a new host, until the player ends (at most 20 s). */
        fun play(media: ContentMedia): PlayerHost {
            // Called on a Builder that is then dropped, before the fragment's own Builder is made.
            // It maps the video title to TITLE_DIMENSION, the slot onTaggingGoogleAnalytics reads
            // into titles.
            PlayerFragment.Builder().setGoogleAnalyticsIds(GoogleAnalyticsIds(
                CustomDimensionsIds().apply { videoTitleId = TITLE_DIMENSION }, CustomMetricsIds().apply { videoPlayingLengthId = 1 }))
            val activity = Robolectric.buildActivity(PlayerHost::class.java).setup()
            val host = activity.get()
            // The CONTAINER view gives the fragment transaction a place to add into.
            host.setContentView(FrameLayout(host).apply { id = CONTAINER })
            val fragment = PlayerFragment.Builder()
                .setContentMedia(media)
                .setUiConfiguration(UiConfiguration.Builder(host).build())
                .build()
            // commitNow attaches the fragment at once, so play can follow directly.
            host.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
            fragment.play()
            // Lets the player's clock run and its threads work
            val end = System.currentTimeMillis() + 20_000
            // Each round advances the paused main looper by 50 ms and gives other threads 5 ms of
            // real time.
            while (!host.ended && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(5)
            }
            // The activity is torn down whether or not playback ended; ended tells the caller
            // which.
            activity.pause().stop().destroy()
            return host
        }
    }
}
