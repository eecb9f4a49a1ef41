/*
 * The README's library examples (tools, not tests: the default test run leaves them out by their
 * name). Each does, through the library's public calls, what a caller of a job does that the app
 * itself never calls, against the stand-ins of stubs/ on free ports, and prints what came back; none
 * asserts anything. One a run: -Dtest='Examples#player' (inread, measurement, dialog).
 */
package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.gameanalytics.sdk.GAProgressionStatus
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.Logging
import com.gardenor.analytics.logging.getHost
import com.gardenor.analytics.logging.ui.ServerAddressDialogFragment
import com.gardenor.core.ads.melsadex.EasyMelsadexAdListener
import com.gardenor.core.ads.melsadex.EasyMelsadexInReadDelegate
import com.gardenor.webediads.player.fragments.PlayerHost
import com.gardenor.webediads.player.models.ContentMedia
import fr.evdevio.mesure.library.android.EstatStreamingTagger
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.adserver.AdServer
import standin.collector.Collector
import standin.hitlog.HitLog
import tv.melsadex.adserver.playservices.AsynchronousParameterManager
import tv.melsadex.sdk.adContent.views.ScrollViewAdContentView
import tv.melsadex.utils.MelsadexError
import java.time.Duration

/**
 * Runs under Robolectric with a plain android.app.Application in place of the manifest's, so each
 * example that needs the library's tagging sets it up itself through TagManager.init.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Examples {

    /**
     * Filled once for the whole class by startStandIns and read by every example, so the examples
     * share one ad server and one hit log and their recorded events build up across examples.
     */
    companion object {
        /**
         * Base address of the ad server, with no trailing slash, so paths are appended as
         * "$ads/vast?pid=..." or "$ads/media/ad.mp4".
         */
        private lateinit var ads: String
        /**
         * Hit log address ending in a slash; measurement hands it to setDebugServerHost and dialog
         * types it into the address field.
         */
        private lateinit var hitLog: String

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            // Port 0 asks for a free port. The destructuring keeps the second and third addresses
            // of StandIns.start; the cinema API still starts but is unused here, and the
            // collector's address is only printed.
            val (_, adServer, collector) = StandIns.start()
            ads = adServer
            hitLog = "http://127.0.0.1:${HitLog.start(0).address.port}/"
            println("stand-ins: ad server $ads, collector $collector, hit log $hitLog")
        }
    }

    /** Lets the main looper run with its clock until the condition holds (at most [seconds]). */
    private fun runUntil(seconds: Int = 15, condition: () -> Boolean) {
        // Deadline in wall time, for example 15 s gives now + 15000 ms. The loop stops on success
        // or timeout without saying which, so callers print whatever state they then find.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            // The main looper is paused under Robolectric: idleFor moves its clock 50 ms and runs
            // what falls due, while the sleep gives background threads, such as network calls,
            // real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The tracking events that the ad server got since [from], once they stop coming. */
    private fun adServerEvents(from: Int): List<String> {
        // Polls every 500 ms until one poll finds no new event. For example, from = 3 with sizes
        // 3, 5, 5 returns the last two. Each call waits at least 500 ms.
        var events = AdServer.events()
        do {
            val seen = events.size
            Thread.sleep(500)
            events = AdServer.events()
        } while (events.size > seen)
        return events.drop(from)
    }

    /**
     * Plays the same content three times: with a pre-roll only, with a pre-roll and a post-roll,
     * and with placement 0 as the pre-roll.
     */
    @Test
    fun player() {
        // The content is the ad server's 2 s video as well
        val content = "$ads/media/ad.mp4"
        for ((preroll, postroll) in listOf("$ads/vast?pid=84242" to null, "$ads/vast?pid=84242" to "$ads/vast?pid=84242", "$ads/vast?pid=0" to null)) {
            println("\npre-roll ad tag $preroll" + (postroll?.let { ", post-roll VAST $it" } ?: ""))
            // The event count before this run, so adServerEvents prints only this run's events.
            val from = AdServer.events().size
            val host = PlayerHost.play(ContentMedia("Bande-annonce", listOf(content), "trailer-1", postroll, preroll))
            host.told.forEach { println("  $it") }
            println("  player ended: ${host.ended}")
            adServerEvents(from).forEach { println("  ad server got: $it") }
        }
    }

    @Test
    fun inread() {
        // The device's advertising id, which Play services would give
        AsynchronousParameterManager.sAdvertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        // The device's media player knows the ad's video file (2 s); the ad's player is kept as it is made
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$ads/media/ad.mp4"), ShadowMediaPlayer.MediaInfo(2000, 0))
        // Set by the create listener below. It is reset on each pass, so a player left over from
        // the previous placement is not mistaken for this one's.
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        for (pid in listOf("84242", "0")) {
            player = null
            println("\nin-read ad, placement $pid")
            // Cleared so the SDK logs printed after the run come from this placement alone.
            ShadowLog.clear()
            val from = AdServer.events().size
            // An article in a scroll view, with the ad's slot between its paragraphs
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val slot = FrameLayout(activity)
            activity.setContentView(ScrollView(activity).apply {
                addView(LinearLayout(activity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(TextView(activity).apply { text = "Premier paragraphe" })
                    addView(slot)
                    addView(TextView(activity).apply { text = "Second paragraphe" })
                })
            })
            // Written by the listener's callbacks, which run as the looper is idled inside
            // runUntil. If neither fires within 15 s, it stays null: "null" is printed and the
            // playback checks are skipped.
            var result: String? = null
            val delegate = EasyMelsadexInReadDelegate(activity, slot, pid)
            delegate.listener = object : EasyMelsadexAdListener {
                override fun onSuccess() { result = "success" }
                override fun onFail(error: MelsadexError) { result = "failure $error" }
            }
            delegate.activate()
            runUntil { result != null }
            println("  delegate: $result")
            if (result == "success") {
                // Only on success does the slot hold a child, and that child is taken to be the
                // SDK's scroll-view ad content view.
                val view = slot.getChildAt(0) as ScrollViewAdContentView
                // Three waits of at most 5 s each, for playback to start, to reach END, and for
                // the slot's height to become 1 px. A timeout just lets the next print show the
                // state reached.
                runUntil(5) { player?.state == ShadowMediaPlayer.State.STARTED }
                println("  playing: media player ${player?.state}, slot \"${view.label.text}\" at height ${view.layoutParams.height} px")
                runUntil(5) { player?.state == ShadowMediaPlayer.State.END }
                println("  ended at ${player?.currentPositionRaw} ms of its video: media player ${player?.state}")
                runUntil(5) { view.layoutParams.height == 1 }
                println("  slot collapsed: height ${view.layoutParams.height} px")
            }
            ShadowLog.getLogs().filter { it.tag in setOf("FunnelTracker", "EventTracker", "AdServerClient", "VideoAdContent") }
                .forEach { println("  SDK ${it.tag}: ${it.msg}") }
            adServerEvents(from).forEach { println("  ad server got: $it") }
            // Destroyed on every pass, after the output, before the next placement builds its own
            // activity.
            delegate.destroy()
        }
    }

    @Test
    fun measurement() {
        val app = RuntimeEnvironment.getApplication()
        TagManager.init(app, debug = true)
        TagManager.setDebugServerHost(hitLog)
        TagManager.initEstat("app-key")

        println("\naudience hit, then a streaming session's play, pause and stop")
        TagManager.estat().audience("audience-serial", "crm-7").sendHit("home", "news")
        val streaming = TagManager.estat().streaming("stream-serial", "Bande-annonce", 120, object : EstatStreamingTagger.PositionCallback {},
            EstatStreamingTagger.ConsentType.OPTIN)
        streaming.notifyPlay()
        // Moves the looper clock 1.5 s between play and pause, so that much playing time passes
        // for the session's timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        streaming.notifyPause(30)
        streaming.notifyStop(45)
        val end = System.currentTimeMillis() + 10_000
        // Waits for at least four hits at the collector or 10 s, whichever comes first, then
        // prints all the hits it holds.
        while (Collector.hits().size < 4 && System.currentTimeMillis() < end) Thread.sleep(50)
        Collector.hits().forEach { println("  collector got: $it") }

        println("\nGameAnalytics events")
        TagManager.addGameAnalytics("game-key", "secret-key", "1.0")
        TagManager.game().design("trailer", "play", value = 2.0).tag()
        TagManager.game().progression(GAProgressionStatus.Complete, "booking", "seats").tag()
        TagManager.game().business("EUR", 950, "ticket", "plein-tarif", "cart").tag()
        ShadowLog.getLogsForTag("GameAnalytics").forEach { println("  GameAnalytics: ${it.msg}") }
    }

    @Test
    fun dialog() {
        val app = RuntimeEnvironment.getApplication()
        TagManager.init(app, debug = true)
        println("\nhit log host before: ${Logging.getHost()}")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity requires a Theme.AppCompat theme, so it is set on the built activity
        // before setup() creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = ServerAddressDialogFragment()
        fragment.show(activity.supportFragmentManager, "address")
        // Runs the pending fragment transaction, so the dialog exists before it is read on the
        // next line.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.dialog as AlertDialog
        // Takes the first EditText among the dialog window's touchable views. firstNotNullOf
        // throws if there is none.
        val field = dialog.window!!.decorView.touchables.firstNotNullOf { it as? EditText }
        println("field shows: ${field.text}")
        field.setText(hitLog)
        println("typed: ${field.text}, then OK")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the OK click's work run before the host and the saved preference are read back.
        shadowOf(Looper.getMainLooper()).idle()
        println("hit log host after: ${Logging.getHost()}")
        println("kept: " + app.getSharedPreferences(ServerAddressDialogFragment.PREF_FILE_NAME, Context.MODE_PRIVATE)
            .getString(ServerAddressDialogFragment.ANALYTICS_SERVER, null))
        // A debug hit now goes to that address
        TagManager.addGATrackerId("UA-EXAMPLE-1")
        TagManager.ga().event("Account", "Connect").tag()
        val end = System.currentTimeMillis() + 10_000
        // The hit log reports "[]" while it holds nothing. This polls for up to 10 s for the event
        // hit to arrive.
        while (HitLog.hits() == "[]" && System.currentTimeMillis() < end) Thread.sleep(50)
        println("hit log got: ${HitLog.hits()}")
    }
}
