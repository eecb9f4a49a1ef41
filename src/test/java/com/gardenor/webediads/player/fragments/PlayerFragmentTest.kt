/*
 * Plays a trailer through PlayerFragment against a local HTTP server acting as ad server, which
 * logs each path it gets. It answers VAST paths with a generated document, media paths with one
 * bundled video and other paths with an empty body. Each test plays through PlayerHost, then
 * checks the requests, the analytics tags and the player events. The three cases are a pre-roll, a
 * VAST without an ad that is reported with error 303, and a post-roll after the content.
 */
package com.gardenor.webediads.player.fragments

import android.os.Looper
import com.gardenor.webediads.player.models.ContentMedia
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {

    private lateinit var server: HttpServer
    private lateinit var base: String
    /** What the ad server got, in order. */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Every media path gets these same bytes, trailer and ad alike.
     */
    private val video = javaClass.classLoader!!.getResourceAsStream("standin/adserver/ad.mp4")!!.readBytes()

    @Before
    fun setUp() {
        // Port 0 takes any free port, and base uses the port actually bound, so VAST and tracking
        // URLs lead back here.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.toString()
            // The handler runs on the server's thread while the test thread reads, hence the
            // copy-on-write list.
            requests += path
            val body = when {
                path == "/vast" -> vast(withAd = true).toByteArray()
                path == "/novast" -> vast(withAd = false).toByteArray()
                path.startsWith("/media/") -> video
                else -> ByteArray(0)
            }
            // Length -1 tells the JDK server there is no body; otherwise the exact size is sent.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** A VAST with one 2 s pre-roll, or with no ad at all. */
    private fun vast(withAd: Boolean) = """<VAST version="3.0"><Error><![CDATA[$base/track?error=[ERRORCODE]]]></Error>""" +
        (if (!withAd) "" else """<Ad id="pre"><InLine><AdSystem>test</AdSystem>
          <Impression><![CDATA[$base/track?impression]]></Impression>
          <Creatives><Creative><Linear><Duration>00:00:02</Duration>
            <TrackingEvents>
              <Tracking event="start"><![CDATA[$base/track?start]]></Tracking>
              <Tracking event="complete"><![CDATA[$base/track?complete]]></Tracking>
            </TrackingEvents>
            <MediaFiles><MediaFile delivery="progressive" type="video/mp4" width="320" height="180"><![CDATA[$base/media/ad.mp4]]></MediaFile></MediaFiles>
          </Linear></Creative></Creatives></InLine></Ad>""") + "</VAST>"

    /** Plays the 2 s trailer with the pre-roll (and post-roll) of the VAST at this path, until the player ends. */
    private fun play(vastPath: String?, postrollVastPath: String? = null): PlayerHost {
        // Paths become URLs on this server, with the post-roll one passed before the pre-roll one.
        val host = PlayerHost.play(ContentMedia("Bande-annonce", listOf("$base/media/trailer.mp4"), "trailer-1",
            postrollVastPath?.let { base + it }, vastPath?.let { base + it }))
        // A player that never ends fails here, with the requests seen so far in the message.
        assertTrue("timed out; the server got $requests", host.ended)
        return host
    }

    /** Lets the player's clock run and its threads work. */
    private fun waitFor(condition: () -> Boolean) {
        // This allows up to 20 s of real time; each round moves the main looper clock on by 50 ms,
        // then sleeps 5 ms.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue("timed out; the server got $requests", condition())
    }

    @Test
    fun playsThePrerollOfTheVastThenTheContentAndTagsThem() {
        val host = play("/vast")

        assertEquals("/vast", requests.first())
        // Both are loaded as soon as the ad is known, in either order
        assertEquals(setOf("/media/ad.mp4", "/media/trailer.mp4"), requests.filter { it.startsWith("/media/") }.toSet())
        // Tracking pings may land after the player ends, so they are awaited rather than checked
        // at once.
        waitFor { requests.containsAll(listOf("/track?impression", "/track?start", "/track?complete")) }
        // List minus removes one occurrence of the player start tag, which must leave calls-vast
        // as the first tag.
        val tags = host.tags - "video-player starts"
        assertEquals("video-player calls-vast", tags.first())
        assertTrue(tags.containsAll(listOf("video-content starts", "video-content play-25", "video-content play-50", "video-content finish")))
        // Every tag carried the content title in the title dimension.
        assertEquals(setOf("Bande-annonce"), host.titles)
        assertEquals(listOf("CONTENT Play", "CONTENT Start", "CONTENT Stop"), host.events)
    }

    @Test
    fun aVastWithNoAdIsReportedAndTheContentPlays() {
        val host = play("/novast")

        assertEquals("/novast", requests.first())
        // The player fills 303 into the [ERRORCODE] slot of the VAST's Error URL.
        waitFor { "/track?error=303" in requests }
        // Only the trailer is fetched, and no impression or tracking ping is sent.
        assertEquals(setOf("/novast", "/track?error=303", "/media/trailer.mp4"), requests.toSet())
        assertFalse("video-player calls-vast" in host.tags)
        assertTrue("video-content starts" in host.tags)
        assertEquals(listOf("CONTENT Play", "CONTENT Start", "CONTENT Stop"), host.events)
    }

    @Test
    fun thePostrollOfItsVastPlaysAfterTheContent() {
        val host = play(null, postrollVastPath = "/vast")

        // The post-roll events follow the content's Stop.
        assertEquals(listOf("CONTENT Play", "CONTENT Start", "CONTENT Stop", "POSTROLL Play", "POSTROLL Start", "POSTROLL Stop"), host.events)
        assertTrue("video-postroll starts" in host.tags)
        // The impression is sent once the post-roll is prepared
        waitFor { requests.containsAll(listOf("/track?impression", "/track?start")) }
    }
}
