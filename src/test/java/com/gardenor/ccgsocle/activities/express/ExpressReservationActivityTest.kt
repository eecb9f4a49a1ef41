/*
 * Opens the express reservation screen the way the home does: from its express button, with a
 * shared-element scene transition. The test draws both windows by hand on each poll so the
 * transition can run, and waits for the theater's address. It then counts the cached showtimes
 * that start within the next 90 minutes and expects one Réserver button for each. Location
 * permissions are granted and P0787 is picked before the home is built.
 */
package com.gardenor.ccgsocle.activities.express

import android.Manifest
import android.app.Activity
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IFeedTheaterShowtimeList
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.pick
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ExpressReservationActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() = Screens.start(app)

    @Test
    fun listsTheTheaterAndItsShowtimesOfTheNext90Minutes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Screens.pick("P0787")
        // the home's express button opens it with the FAB as shared element; its enter transition ends, then it loads
        val home = Robolectric.buildActivity(MainHomeActivity::class.java).setup().get()
        // Looked up again on each call, since the button may appear only after the home loads; it
        // is matched by content description.
        fun button() = arrayListOf<View>().also { home.window.decorView.findViewsWithText(it, "Séances express", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        SdkStandIn.waitFor { button().isNotEmpty() }
        // the display draws the windows each frame (a transition starts at the next frame of a window that has been drawn)
        fun frame(activity: Activity) = activity.window.decorView.draw(Canvas())
        frame(home)
        // single() fails unless exactly one view carries that description.
        button().single().performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        // The recorded options carry the shared-element transition, so the activity is built with
        // them, as the home starts it.
        val activity = Screens.withSceneTransition(Robolectric.buildActivity(ExpressReservationActivity::class.java, started.intent), started.options).setup().get()
        // Each poll draws both windows and advances the looper 50 ms, letting the enter transition
        // progress until the screen shows the address.
        SdkStandIn.waitFor { "9 rue Montesquieu, 33000 Bordeaux" in texts(activity).also { frame(home); frame(activity); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }

        val now = System.currentTimeMillis()
        // Reads the theater's showtimes through the cache and casts the feed and its movie list;
        // schedules!! throws for a movie without schedules.
        val movies = (ApiObservableCache.getShowtimeList(ApiRequestParams().apply { theaterCode = "P0787" }).await().feed as IFeedTheaterShowtimeList).movies as List<IMovie>
        // The window ends 90 × 60,000 = 5,400,000 ms after now, and only showtimes strictly
        // between now and that end are counted.
        val upcoming = movies.flatMap { it.schedules!! }.flatMap { it.showtimeByDates }
            .count { it.showtimeDateInGMT.after(Date(now)) && it.showtimeDateInGMT.before(Date(now + 90 * 60_000)) }
        // Waits for either a booking button or the empty message, so the count below runs on a
        // loaded list.
        SdkStandIn.waitFor { "Réserver" in texts(activity) || "Aucune séance dans les 90 prochaines minutes." in texts(activity) }
        // The theater's name is taken from the text just before the address, in view order.
        assertEquals("Cinéma Cinéma Le Français Bordeaux", texts(activity)[texts(activity).indexOf("9 rue Montesquieu, 33000 Bordeaux") - 1])
        assertEquals(upcoming, texts(activity).count { it == "Réserver" })
    }
}
