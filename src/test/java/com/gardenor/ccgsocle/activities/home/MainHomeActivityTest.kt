/*
 * Exercises the home screen's coming soon, events, my cinema and on display tabs. Each test first
 * gives LocalityManager the cached localities and makes one of them current. It then builds
 * MainHomeActivity with an intent for a tab and waits for a known text. listTexts reads the
 * RecyclerView row by row, scrolling to each position and idling the looper, because only laid-out
 * rows have views to read. Other tests follow started intents, flip the theater alert, select a
 * day tab, or apply a filter from a dialog. One test points the API at a loopback address to get
 * the error text.
 */
package com.gardenor.ccgsocle.activities.home

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.movie.MovieActivity
import com.gardenor.ccgsocle.activities.mytheater.SpecialOffersActivity
import com.gardenor.ccgsocle.activities.webview.WebViewActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.views.bottombar.BaseBottomBar
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.base.BaseApiBuilder
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainHomeActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() = Screens.start(app)

    private fun openAt(locality: String, tab: String): MainHomeActivity {
        choose(locality)
        return open(tab)
    }

    private fun choose(locality: String) {
        // The list is set first, then the wanted code is looked up and made current.
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities.toMutableList())
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(locality))
    }

    /**
     * The tab goes in as a name such as COMING_SOON, EVENTS or MY_CINEMA, and the activity is
     * built through create, start and resume.
     */
    private fun open(tab: String) = Robolectric.buildActivity(MainHomeActivity::class.java, MainHomeActivity.getIntentWithTabType(app, tab)).setup().get()

    /** The texts of every row of the screen's list, scrolled from its top to its end. */
    private fun listTexts(activity: Activity): List<String> {
        // Each position is scrolled into view and the looper idled so its row gets laid out; a row
        // still without a view adds nothing. For 3 rows with 2, 0 and 4 texts, the result is 6
        // texts in adapter order.
        val list = activity.findViewById<RecyclerView>(R.id.easy_list)
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.layoutManager!!.findViewByPosition(position)?.let { texts(it) } ?: emptyList()
        }
    }

    @Test
    fun comingSoonShowsTheUpfrontEventTheMostWaitedAndTheMoviesToComeWeekByWeek() {
        val activity = openAt("A33", "COMING_SOON")
        Screens.waitForText(activity, "Avant-première : Au-delà des dunes")

        val texts = listTexts(activity)
        assertTrue(texts.containsAll(listOf("Les plus attendus", "Au-delà des dunes", "Les Loups de l'hiver", "Minuit à Lisbonne")))
        assertTrue(texts.any { it.startsWith("Semaine du ") })

        // listTexts left the list scrolled to its end, so row 1 is scrolled back into view for the
        // click to find the movie.
        activity.findViewById<RecyclerView>(R.id.easy_list).scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        Screens.click(activity, "Les Loups de l'hiver")
        // The click's recorded intent is replayed to build the movie screen.
        val movie = Robolectric.buildActivity(MovieActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Screens.waitForText(movie, "De : Pierre Aubert")
    }

    @Test
    fun comingSoonShowsItsErrorWhenTheCinemaApiCannotBeReached() {
        choose("A17")
        // The current API address is kept so that finally can restore it even when the wait fails.
        val standIn = System.getProperty(BaseApiBuilder.API_URL_PROPERTY)
        // The API is pointed at a loopback address, and the screen is then expected to show its
        // connection error.
        System.setProperty(BaseApiBuilder.API_URL_PROPERTY, "http://127.0.0.1:9/")
        try {
            // CCGApi is set up again so the changed address takes effect; the same call in finally
            // puts later tests back on the kept address.
            CCGApi.getInstance().init(app, app.packageName, SdkStandIn.NoUserManager)
            val activity = open("COMING_SOON")
            Screens.waitForText(activity, app.getString(R.string.request_error_happened_check_connection_upcoming_movies))
        } finally {
            System.setProperty(BaseApiBuilder.API_URL_PROPERTY, standIn)
            CCGApi.getInstance().init(app, app.packageName, SdkStandIn.NoUserManager)
        }
    }

    @Test
    fun eventsShowTheEventsOfTheLocality() {
        val activity = openAt("A33", "EVENTS")
        Screens.waitForText(activity, "Avant-première : Au-delà des dunes")

        // The list's rows come after the header's event.
        SdkStandIn.waitFor { listTexts(activity).containsAll(listOf("La Nuit de l'horreur", "Nouvelle salle ICE")) }
        assertTrue("Ciné-goûter" !in listTexts(activity))
    }

    @Test
    fun myCinemaShowsTheTheaterAndItsPagesAndLeadsToItsPricesAndOffers() {
        val activity = openAt("P0787", "MY_CINEMA")
        Screens.waitForText(activity, "9 rue Montesquieu,\n33000 Bordeaux")

        assertTrue(texts(activity).containsAll(listOf("Le magazine", "Offres spéciales", "M'alerter")))
        Screens.click(activity, "Offres spéciales")
        assertEquals(SpecialOffersActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The prices button is clicked by id, not by text.
        activity.findViewById<android.view.View>(R.id.prices_button).performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun myCinemaOnATabletShowsTheTheaterAndItsPricesOnOnePage() {
        val activity = openAt("P0787", "MY_CINEMA")
        Screens.waitForText(activity, "9 rue Montesquieu,\n33000 Bordeaux")

        assertTrue(texts(activity).containsAll(listOf("Nos tarifs", "Tarifs", "Offres spéciales")))
    }

    @Test
    fun myCinemaAlertButtonPutsTheTheaterOnAlert() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = openAt("P0802", "MY_CINEMA")
        Screens.waitForText(activity, "M'alerter")
        val theater = LocalityManager.get().currentSecondaryLocality
        // The alert state is read first, so the test holds whether the theater started on alert or
        // not: the click must flip it.
        val before = UserPreferences.isTheaterOnAlert(app, theater)

        Screens.click(activity, "M'alerter")

        assertEquals(!before, UserPreferences.isTheaterOnAlert(app, theater))
    }

    private fun onDisplayAt(theater: String, firstTitle: String): MainHomeActivity {
        choose(theater)
        // After choose, the same code is looked up again with type theater and made current before
        // the tab is opened.
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(theater, "theater"))
        return open(BaseBottomBar.ON_DISPLAY).also { Screens.waitForText(it, firstTitle) }
    }

    /**
     * Movie titles in the listing's data; a null list or rows of other types give none.
     */
    private fun titles(listing: OnDisplayVerticalListingContainerView) = listing.data.orEmpty().filterIsInstance<IMovie>().map { it.title }

    @Test
    fun aDayTabListsTheMoviesOfThatDayBelowTheHeaderRows() {
        val activity = onDisplayAt("P0787", "Le Phare des Brumes")
        val listing = activity.findViewById<OnDisplayVerticalListingContainerView>(R.id.listing)
        assertFalse("Pip et la forêt magique" in titles(listing))

        // Index 5 is the sixth day tab; the title only shows once that day has loaded, so the test
        // waits for it.
        activity.findViewById<TabLayout>(R.id.day_tabs).getTabAt(5)!!.select()
        SdkStandIn.waitFor { "Pip et la forêt magique" in titles(listing) }

        // The header rows are still shown after switching to the other day.
        assertTrue(texts(activity).containsAll(listOf("Avant-première : Au-delà des dunes", "Filtrer les séances")))
        assertTrue(activity.findViewById<TabLayout>(R.id.day_tabs).getTabAt(5)!!.isSelected)
    }

    @Test
    fun aFilterThatNoShowtimeMatchesShowsTheNoResultMessage() {
        val activity = onDisplayAt("P0810", "Opération Cobalt")

        Screens.click(activity, "Filtrer les séances")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the second entry of the filter list (position 1, id 1), then confirms with the
        // positive button.
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        Screens.waitForText(activity, "Aucune séance ne correspond à vos filtres.")
        assertFalse("Opération Cobalt" in texts(activity))
    }
}
