package com.gardenor.ccgsocle.activities.showtime

import android.webkit.WebView
import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ShowtimeActivityTest {

    /**
     * This is a getter, so the application is read at each use rather than once when the test
     * instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() {
        Screens.start(app)
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities.toMutableList())
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0787"))
    }

    private fun open(showtime: String, theater: String) =
        Robolectric.buildActivity(ShowtimeActivity::class.java, ShowtimeActivity.getIntent(app, showtime, "301001", theater)).setup().get()

    @Test
    fun showsTheShowtimeAndOpensItsReservationPage() {
        // the stand-in's id of tomorrow's 20:45 showtime of its first theater's first movie
        val showtime = (LocalDate.now().plusDays(1).toEpochDay() * 1000 + 2).toString()
        val activity = open(showtime, "P0787")
        Screens.waitForText(activity, "Cinéma Le Français Bordeaux")
        assertTrue(texts(activity).containsAll(listOf("Le Phare des Brumes", "Acheter mes places")))

        Screens.click(activity, "Acheter mes places")
        val reservation = Robolectric.buildActivity(ReservationWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // lastLoadedUrl, read from the WebView's Robolectric shadow, is the last URL given to the
        // WebView.
        val url = shadowOf(reservation.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url, url.endsWith("/www.cinema.example/reservation/$showtime"))
    }

    @Test
    fun showsTheErrorViewWhenTheCinemaApiAnswersAnError() {
        // Per the test's name, this theater and showtime get an error answer. The retry button
        // must appear and the buy button must not.
        val activity = open("1", "P9999")
        Screens.waitForText(activity, "Réessayer")
        assertEquals(false, "Acheter mes places" in texts(activity))
    }
}
