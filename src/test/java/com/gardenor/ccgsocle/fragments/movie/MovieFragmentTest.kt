/*
 * Opens the movie page in a Robolectric activity and checks that one screen view for it reaches
 * both the analytics log output and an HTTP endpoint on a local port. The test starts a JDK
 * HttpServer and points TagManager's debug host at it. It loads localities for theater code P0787
 * through the SDK, makes that theater current, then builds MovieActivity from an intent carrying
 * two ids. Posts are gathered on the server's thread into a concurrent list that the test polls.
 */
package com.gardenor.ccgsocle.fragments.movie

import com.bratadex.model.ApiRequestParams
import com.gardenor.analytics.TagManager
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity
import com.gardenor.ccgsocle.activities.movie.MovieActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MovieFragmentTest {

    @Test
    fun openingTheMoviePageSendsItsScreenTagToAnalyticsAndTheHitLog() {
        // The hit log, which keeps what the app posts to it
        val posts = CopyOnWriteArrayList<String>()
        // Port 0 lets the system choose a free port; the actual port is read back from
        // hitLog.address when TagManager is pointed at it.
        val hitLog = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hitLog.createContext("/") { exchange ->
            posts += exchange.requestBody.readBytes().decodeToString()
            // Status 204 with length -1 answers with an empty body, so each post completes without
            // content to read.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        hitLog.start()
        try {
            Screens.start(RuntimeEnvironment.getApplication())
            TagManager.setDebugServerHost("http://127.0.0.1:${hitLog.address.port}")
            val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
            // The locality list is stored first because getLocalityWithCode looks the code up in
            // it; both are set before MovieActivity is built.
            LocalityManager.get().setLocalityList(localities)
            LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0787"))
            val intent = BaseMovieActivity.getOpenIntentWithIds(RuntimeEnvironment.getApplication(), "5001", "301001", null)
            Robolectric.buildActivity(MovieActivity::class.java, intent).setup()

            // waitFor idles the main looper and polls every 10 ms, for at most 10 s, until a post
            // carrying the Movie_Page screen has arrived.
            SdkStandIn.waitFor { posts.any { "\"screen\":\"Movie_Page\"" in it } }
            // One screen view for one opening of the page, with the movie's title
            val sent = ShadowLog.getLogsForTag("GoogleAnalytics").single { "screen=Movie_Page" in it.msg }.msg
            assertTrue(sent, "Le Phare des Brumes" in sent)
            // single also fails if the page posted Movie_Page twice, so this checks there was
            // exactly one post for the one opening.
            assertTrue(posts.joinToString(), "\"value\":\"Le Phare des Brumes\"" in posts.single { "Movie_Page" in it })
        } finally {
            // stop(0) closes the server at once; it sits in finally so a failed assertion does not
            // leave the port bound.
            hitLog.stop(0)
        }
    }
}
