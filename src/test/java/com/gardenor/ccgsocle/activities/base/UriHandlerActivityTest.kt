/*
 * Checks deep-link routing. Each link is resolved as a browsable VIEW intent to confirm the
 * manifest sends it to UriHandlerActivity. That activity is then started, and the screen it
 * launches is reduced to a short name plus its tab_type extra. Before each test the locality list
 * is loaded for theater P0787, so codes like P0810 can be looked up. Routing depends on the
 * current locality. With one set, each link form reaches its screen; with none, the locality
 * selector comes first and the link is followed after a pick.
 */
package com.gardenor.ccgsocle.activities.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity
import com.gardenor.ccgsocle.data.LocalityManager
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

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class UriHandlerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() {
        Screens.start(app)
        // The list must be loaded before any test looks up a locality by its code.
        LocalityManager.get().setLocalityList(ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities)
    }

    /** The screen that the link opens, as the manifest hands it to UriHandlerActivity: the last activity started, with its home tab. */
    private fun open(link: String): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The link is the failure message when no activity, or another one, handles the intent by
        // default.
        assertEquals(link, UriHandlerActivity::class.java.name, app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
        Robolectric.buildActivity(UriHandlerActivity::class.java, intent).setup()
        // The intent taken first is the screen reported. The loop drains the rest so the next open
        // reads only its own starts.
        val last = shadowOf(app).nextStartedActivity
        while (shadowOf(app).nextStartedActivity != null) continue
        return screen(last)
    }

    /**
     * An intent for MainHomeActivity with tab_type TICKETS gives "MainHomeActivity TICKETS".
     * Without the extra, only the class's simple name remains.
     */
    private fun screen(intent: Intent) = intent.component!!.shortClassName.substringAfterLast('.') + (intent.getStringExtra("tab_type")?.let { " $it" } ?: "")

    @Test
    fun eachLinkFormOpensItsScreen() {
        // A current locality is set first; without one, links go through the locality selector, as
        // the last test shows.
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0810"))
        // The cases cover empty query values, the three custom schemes and the https ticketing
        // host. Each assertion names its link on failure.
        mapOf(
            "ccg://open/movie?internalCode=5001&acCode=301001" to "MovieActivity",
            "leregent://open/showtime?acCode=&internalCode=301004&theaters=P0810&date=&showtimeId=1" to "ShowtimeActivity",
            "publeregent://open/theater" to "MainHomeActivity MY_CINEMA",
            "ccg://open/tickets" to "MainHomeActivity TICKETS",
            "ccg://open/myaccount/login" to "LoginActivity",
            "ccg://open/myaccount/cards" to "LoginActivity",
            "ccg://open/myaccount/shop" to "DrawerWebViewActivity",
            "ccg://open/list/events" to "MainHomeActivity EVENTS",
            "ccg://open/movielist/nowshowing?date=2026-12-15" to "MainHomeActivity ON_DISPLAY",
            "ccg://open/movielist/comingsoon" to "MainHomeActivity COMING_SOON",
            "ccg://open/video" to "MainHomeActivity ON_DISPLAY",
            "ccg://open" to "MainHomeActivity ON_DISPLAY",
            "https://cinema-ticketing.example/StartTicketing?showtime=1" to "ReservationWebViewActivity",
        ).forEach { (link, screen) -> assertEquals(link, screen, open(link)) }
    }

    @Test
    fun anUnknownLinkOpensTheHome() {
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0810"))
        assertEquals("MainHomeActivity ON_DISPLAY", open("ccg://open/nothing"))
        assertEquals("MainHomeActivity ON_DISPLAY", open("https://cinema-ticketing.example/Nothing"))
        assertEquals("MainHomeActivity ON_DISPLAY", open("ccg://open/list"))
        assertEquals("MainHomeActivity ON_DISPLAY", open("ccg://open/movielist"))
    }

    @Test
    fun beforeAnyTheaterIsChosenTheLinkIsFollowedOnceOneIs() {
        // The preferences of an earlier test of the process may still hold its theater.
        app.getSharedPreferences("CCG_Prefs", Context.MODE_PRIVATE).edit().clear().commit()
        // With no theater ever chosen, the tickets link opens the selector instead of its tab.
        assertEquals("LocalitySelectorActivity", open("ccg://open/tickets"))

        // The selector is built with NO_THEATER_SELECTED_EVER set. Picking a theater must then
        // lead on to the tickets tab the link asked for.
        val selector = Robolectric.buildActivity(LocalitySelectorActivity::class.java,
            Intent(app, LocalitySelectorActivity::class.java).putExtra(LocalitySelectorActivity.NO_THEATER_SELECTED_EVER, true)).setup().get()
        // Waits for the locality list to show, then clicks the visible view with the theater's
        // name or its nearest clickable ancestor.
        Screens.waitForText(selector, "Angoulême")
        Screens.click(selector, "Cinéma Angoulême")

        assertEquals("MainHomeActivity TICKETS", screen(shadowOf(app).nextStartedActivity))
    }
}
