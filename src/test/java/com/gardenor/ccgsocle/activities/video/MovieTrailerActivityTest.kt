/*
 * Two Robolectric tests of the trailer screen. One reaches it through the movie page's trailer
 * button and checks the player's media URL and autoplay. The other destroys the screen before its
 * media request can answer and checks that no player is ever attached to the view.
 */
package com.gardenor.ccgsocle.activities.video

import android.os.Looper
import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity
import com.gardenor.ccgsocle.activities.movie.MovieActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MovieTrailerActivityTest {

    @Before
    fun startSdk() = Screens.start(RuntimeEnvironment.getApplication())

    @Test
    fun theMoviePagesTrailerButtonPlaysTheMoviesTrailer() {
        // The locality must be current before the movie page opens from ids, as in the movie
        // screen tests.
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities)
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0787"))
        val intent = BaseMovieActivity.getOpenIntentWithIds(RuntimeEnvironment.getApplication(), "5001", "301001", null)
        val movie = Robolectric.buildActivity(MovieActivity::class.java, intent).setup().get()
        Screens.waitForText(movie, "Le Phare des Brumes")

        Screens.click(movie, movie.getString(R.string.trailer))
        // Robolectric does not launch started activities, so the intent the movie page sent is
        // taken and used to build the trailer screen.
        val trailer = Robolectric.buildActivity(MovieTrailerActivity::class.java, shadowOf(movie).nextStartedActivity).setup().get()
        // Runs pending main-thread work so the player is set up before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Le Phare des Brumes", trailer.title)
        val player = trailer.findViewById<PlayerView>(R.id.video_view).player!!
        // The movie-info API's trailer, asked over https as the screen does with every link
        val url = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The pattern allows the https scheme, the loopback host, any port and the media path
        // ending in "301001-medium.mp4". The URL is passed as the failure message.
        assertTrue(url, Regex("https://127\\.0\\.0\\.1:\\d+/api\\.allocine\\.example/media/301001-medium\\.mp4").matches(url))
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aTrailerLeftBeforeItsMediaArrivesPlaysNothing() {
        val screen = Robolectric.buildActivity(MovieTrailerActivity::class.java,
            MovieTrailerActivity.getOpenIntentWithMediaCode(RuntimeEnvironment.getApplication(), "301001")).create()
        screen.destroy()
        // The media request has time to answer
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertNull(screen.get().findViewById<PlayerView>(R.id.video_view).player)
    }
}
