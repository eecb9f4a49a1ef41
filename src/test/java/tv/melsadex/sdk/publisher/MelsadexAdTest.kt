/*
 * Runs Robolectric tests of an in-read MelsadexAd against a local AdServer, started per test on a
 * free port and reached through the system property melsadex.adserver.url. The listener is a
 * dynamic proxy that records each callback with its arguments in calls, so each test can compare
 * the exact callback sequence. loadAd places the ad's slot between two paragraphs of a scrolling
 * article, then resets and loads the ad. waitFor pumps the main looper until a callback or a set
 * of server events shows up. Each test then checks the callbacks, the views put in the slot and
 * the tracking actions AdServer recorded for its placement id.
 */
package tv.melsadex.sdk.publisher

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.adserver.AdServer
import tv.melsadex.adserver.playservices.AsynchronousParameterManager
import tv.melsadex.sdk.adContent.video.ui.player.MelsadexSurfaceView
import tv.melsadex.sdk.adContent.views.ScrollViewAdContentView
import tv.melsadex.utils.MelsadexError
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MelsadexAdTest {

    private lateinit var server: HttpServer
    /**
     * Each entry is the method name, then its arguments after a space, so a call with no arguments
     * is just the name, e.g. "melsadexAdDidFailLoading " + MelsadexError.NotFilled.
     */
    private val calls = mutableListOf<String>()
    /**
     * Captured the moment the ad expands, because the view later collapses to a height of 1.
     */
    private var heightWhenExpanded = 0
    /**
     * Set by loadAd before the ad can call the listener, which reads it on melsadexAdDidExpand.
     */
    private lateinit var slot: FrameLayout

    private val listener = Proxy.newProxyInstance(
        MelsadexAdListener::class.java.classLoader, arrayOf(MelsadexAdListener::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(prefix = " ") ?: "")
        // Reads the height of the slot's only child, the ad's view, at expand time.
        if (method.name == "melsadexAdDidExpand") heightWhenExpanded = slot.getChildAt(0).layoutParams.height
        // Gives null as the result of every listener method.
        null
    } as MelsadexAdListener

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is then read back from server.address.
        server = AdServer.start(0)
        System.setProperty("melsadex.adserver.url", "http://127.0.0.1:${server.address.port}")
        // The device's advertising id, which Play services would give
        AsynchronousParameterManager.sAdvertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        // The device's media player knows the ad's video file: 2 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:${server.address.port}/media/ad.mp4"),
            ShadowMediaPlayer.MediaInfo(2000, 0))
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so that an override made in one test, such as the port 1 URL, does not reach the
        // next test.
        System.clearProperty("melsadex.adserver.url")
    }

    /** An article in a scroll view, with the ad's slot between its paragraphs. */
    private fun loadAd(pid: String): MelsadexAd {
        // setup() takes the activity through create, start and resume, so views can be attached at
        // once.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        slot = FrameLayout(activity)
        val article = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { text = "Premier paragraphe" })
            addView(slot)
            addView(TextView(activity).apply { text = "Second paragraphe" })
        }
        // A ScrollView takes a single child, so the paragraphs and the slot go in one vertical
        // LinearLayout.
        activity.setContentView(ScrollView(activity).apply { addView(article) })
        val ad = MelsadexAd.MelsadexAdBuilder(activity, pid).viewGroup(slot)
            .containerType(MelsadexContainerType.inRead).eventListener(listener).build()
        // As the app's in-read delegate does
        ad.reset()
        // Loading is asynchronous, and its outcome comes back only through the listener.
        ad.load()
        return ad
    }

    /** Lets the main looper run, its clock going on, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // A real-time limit of 10 s, separate from the looper clock that idleFor moves on.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round moves the looper clock on by 50 ms and runs the tasks that are due, so
            // the 2 s video ends after about 40 rounds. The sleep lets the network threads answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out; listener heard $calls, server got ${AdServer.events()}", condition())
    }

    /** The actions of the events the stand-in got for the placement, sorted (they arrive in any order). */
    private fun actions(pid: String) = AdServer.events().filter { "&pid=$pid&" in it }
        .map { it.substringAfter("action=").substringBefore('&') }.sorted()

    @Test
    fun showsTheAdOfThePlacementInTheScrollViewAndTracksIt() {
        val ad = loadAd("84242")

        // melsadexAdDidStop comes once the video has played to its end.
        waitFor { "melsadexAdDidStop" in calls }
        assertTrue(ad.isLoaded)
        val view = slot.getChildAt(0) as ScrollViewAdContentView
        assertEquals("Publicité", view.label.text.toString())
        assertEquals(View.VISIBLE, view.label.visibility)
        assertTrue(view.mediaContainer.getChildAt(0) is MelsadexSurfaceView)
        // The height given at expand time is the view's optimal height.
        assertEquals(view.optimalHeight, heightWhenExpanded)
        assertTrue(heightWhenExpanded > 1)
        // The video plays its 2 s to the end, then the ad closes
        assertEquals(listOf("melsadexAdWillLoad", "melsadexAdDidLoad", "melsadexAdWillExpand", "melsadexAdDidExpand",
            "melsadexAdWillStart", "melsadexAdDidStart", "melsadexAdWillStop", "melsadexAdDidStop", "melsadexAdWillCollapse"), calls)
        // The collapse finishes after melsadexAdWillCollapse, so the test waits for it.
        waitFor { view.layoutParams.height == 1 }
        // The tracking events can arrive after the callbacks, so the test waits until all four are
        // there.
        waitFor { actions("84242").size == 4 }
        assertEquals(listOf("adCall", "impression", "placementCall", "slotAvailable"), actions("84242"))
    }

    @Test
    fun anUnknownPlacementGetsNoAd() {
        val ad = loadAd("0")

        waitFor { calls.any { it.startsWith("melsadexAdDidFailLoading") } }
        assertEquals(listOf("melsadexAdWillLoad", "melsadexAdDidFailLoading " + MelsadexError.NotFilled), calls)
        assertFalse(ad.isLoaded)
        // The ad's view stays in the slot but is hidden.
        assertEquals(View.INVISIBLE, slot.getChildAt(0).visibility)
        waitFor { actions("0").size == 4 }
        assertEquals(listOf("adCall", "noAd-notFilled", "placementCall", "slotAvailable"), actions("0"))
    }

    @Test
    fun anUnreachableAdServerFailsTheLoadOnce() {
        // Nothing listens on port 1, so the request fails. The URL is set before loadAd reads it.
        System.setProperty("melsadex.adserver.url", "http://127.0.0.1:1")
        loadAd("84242")

        waitFor { calls.any { it.startsWith("melsadexAdDidFailLoading") } }
        // The request's 7 s timeout passes without a second failure
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(listOf("melsadexAdWillLoad", "melsadexAdDidFailLoading " + MelsadexError.AdServerError), calls)
    }

    @Test
    fun anAdWithNoVideoFileIsAVastError() {
        val ad = loadAd("84243")

        waitFor { calls.any { it.startsWith("melsadexAdDidFailLoading") } }
        assertEquals(listOf("melsadexAdWillLoad", "melsadexAdDidFailLoading " + MelsadexError.XmlError), calls)
        assertFalse(ad.isLoaded)
        // A missing media file gives one event more than a plain no-ad answer: the adAvailable
        // error.
        waitFor { actions("84243").size == 5 }
        assertEquals(listOf("adAvailable-error-vast-noMediaFile", "adCall", "noAd-vastError-noMediaFile",
            "placementCall", "slotAvailable"), actions("84243"))
    }
}
