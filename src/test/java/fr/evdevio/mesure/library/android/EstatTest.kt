/*
 * Sends Estat audience and streaming hits to a local collector and checks the decoded parameters
 * it received. The collector starts once per class on a free port, and the estat.auth.url property
 * points the library at it. Each test initialises Estat with an app key before tagging.
 */
package fr.evdevio.mesure.library.android

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import fr.evdevio.mesure.library.android.EstatStreamingTagger.ConsentType
import fr.evdevio.mesure.library.android.EstatStreamingTagger.StreamingEvent
import fr.evdevio.mesure.library.android.EstatStreamingTagger.StreamingType
import java.net.URLDecoder
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.collector.Collector

@RunWith(RobolectricTestRunner::class)
class EstatTest {

    companion object {
        private lateinit var collector: HttpServer

        @BeforeClass
        @JvmStatic
        fun startCollector() {
            collector = Collector.start(0)
            // Set only once the collector has bound, since its port is known only then; it is
            // cleared after the class.
            System.setProperty("estat.auth.url", "http://127.0.0.1:${collector.address.port}/auth")
        }

        @AfterClass
        @JvmStatic
        fun stopCollector() {
            collector.stop(0)
            System.clearProperty("estat.auth.url")
        }
    }

    @Before
    fun init() {
        Estat.init(RuntimeEnvironment.getApplication(), "app-key")
    }

    /** The parameters of the hits the collector received for this serial, waiting for [count]. */
    private fun hits(serial: String, count: Int): List<Map<String, String>> {
        // Polls every 50 ms for up to 10 s until count hits for the serial arrive, then returns
        // what it has. A shortfall therefore fails in the caller's assertions.
        val end = System.currentTimeMillis() + 10_000
        var hits = emptyList<String>()
        while (hits.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            hits = Collector.hits().filter { it.startsWith("$serial?") }
        }
        return hits.map { hit ->
            hit.substringAfter('?').split('&').associate {
                // A parameter without '=' maps to itself as both name and value, since both
                // substring calls then return the whole string. Absent names read as null.
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
        }
    }

    @Test
    fun audienceHitReachesCollector() {
        Estat.getAudience("audience-serial", "crm-7").sendHit("home", "news", null, "top")

        val hit = hits("audience-serial", 1).single()
        // The null third level is not sent, so l3 is absent.
        assertEquals(listOf("home", "news", null, "top"), listOf(hit["c"], hit["p"], hit["l3"], hit["l4"]))
        assertEquals("crm-7", hit["crmid"])
        assertEquals("app-key", hit["appid"])
    }

    @Test
    fun streamingSessionReachesCollector() {
        val tagger = Estat.getStreaming("stream-serial", "Trailer", 80, null, 120, StreamingType.REPLAY,
            object : EstatStreamingTagger.PositionCallback {}, null, ConsentType.OPTIN)

        tagger.notifyEvent(StreamingEvent.PLAY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        tagger.notifyEvent(StreamingEvent.PAUSE, 30)
        tagger.notifyEvent(StreamingEvent.STOP, 45)

        val hits = hits("stream-serial", 3)
        // cmsPS and cmsRK number the hits 1, 2, 3. PLAY, PAUSE at 30 and STOP at 45 give positions
        // 0, 30 and 45, while cmsOP repeats the previous position: 0, 0, 30.
        assertEquals(listOf("1", "2", "3"), hits.map { it["cmsPS"] })
        assertEquals(listOf("1", "2", "3"), hits.map { it["cmsRK"] })
        assertEquals(listOf("0", "30", "45"), hits.map { it["cmsPO"] })
        assertEquals(listOf("0", "0", "30"), hits.map { it["cmsOP"] })
        // The three events belong to the one session the collector opened for this serial.
        assertEquals(1, hits.map { it["cmsVI"] }.distinct().size)
        assertTrue(hits[0]["cmsVI"]!!.startsWith("stream-serial-"))
        hits.forEach {
            assertEquals("Trailer", it["cmsSN"])
            assertEquals("state", it["cmsEV"])
        }
    }
}
