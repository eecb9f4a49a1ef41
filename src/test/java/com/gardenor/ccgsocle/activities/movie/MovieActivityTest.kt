/*
 * Robolectric tests of the movie screen: its texts, day tabs, star notes, share action and the
 * release alert of a movie not yet out. Before each test, Screens.start clears the app's
 * preferences and rebuilds LocalityManager, so no locality carries over from an earlier test.
 * openAt fetches the locality list, makes one locality current, opens the screen from a movie's
 * ids and returns it only once the title shows. The tests then wait or idle the main looper before
 * they read views, because the SDK answers asynchronously.
 */
package com.gardenor.ccgsocle.activities.movie

import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.Manifest
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.gardenor.ccgsocle.views.base.AlertButton
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.views.base.FiveStarsView
import com.google.android.material.tabs.TabLayout
import com.gardenor.local_sdk.api.SdkStandIn
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MovieActivityTest {

    /**
     * This runs before each test, ahead of any LocalityManager call, because start re-initialises
     * that singleton.
     */
    @Before
    fun startSdk() = Screens.start(RuntimeEnvironment.getApplication())

    /**
     * The list is set before the code is looked up in it. The screen is then built from ids alone,
     * and by default it opens the movie with id "5001", whose title is "Le Phare des Brumes".
     */
    private fun openAt(locality: String, id: String = "5001", code: String = "301001", title: String = "Le Phare des Brumes", date: String? = null): MovieActivity {
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities)
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(locality))
        val intent = BaseMovieActivity.getOpenIntentWithIds(RuntimeEnvironment.getApplication(), id, code, date)
        val activity = Robolectric.buildActivity(MovieActivity::class.java, intent).setup().get()
        // Polls through SdkStandIn.waitFor until the title is among the visible texts, so callers
        // get a loaded page.
        Screens.waitForText(activity, title)
        return activity
    }

    @Test
    fun showsTheMovieAndItsShowtimesByTheaterOfTheAgglomeration() {
        val activity = openAt("A33")
        // The theater rows arrive after the title, so the test waits for one of them before
        // reading.
        Screens.waitForText(activity, "Cinéma Mérignac")

        val texts = texts(activity)
        assertTrue(texts.containsAll(listOf("De : Claire Morand", "Tous publics", "Cinéma Le Français Bordeaux", "Cinéma Mérignac")))
        // Counts the day labels: one capital, two lowercase letters, a space and digits. "Mar 5"
        // matches and "14:00" does not, so seven days are expected.
        assertEquals(7, texts.count { Regex("[A-Z][a-z]{2} \\d+").matches(it) })
        assertTrue(texts.containsAll(listOf("14:00", "20:45", "15:30", "22:15")))
        assertTrue(texts.any { it.contains("Rencontre avec la réalisatrice après la séance de 20h45.") })
        assertEquals(listOf("3.8", "4.1"), stars(activity.window.decorView))
    }

    @Test
    fun aPageOpenedWithADayShowsThatDaysTab() {
        // The date is today plus two days, in the ISO form that LocalDate.toString gives. With
        // today as tab 0, the selected tab should be 2.
        val activity = openAt("A33", date = java.time.LocalDate.now().plusDays(2).toString())
        val tabs = Screens.views(activity.window.decorView).filterIsInstance<TabLayout>().single()
        // The tabs are added asynchronously, so the selection is read only once all seven exist.
        SdkStandIn.waitFor { tabs.tabCount == 7 }
        assertEquals(2, tabs.selectedTabPosition)
    }

    /** The notes that the five-star views show. */
    private fun stars(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is FiveStarsView -> listOf(view.contentDescription.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { stars(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sharesTheMovieWithItsPoster() {
        // A full movie object is fetched so that the screen is opened with createIntent and not
        // from ids as openAt does.
        val movie = ApiObservableCache.getSingleMovie(ApiRequestParams().apply { movieCode = "301001"; theaterCode = "P0787" }).await().feed.movie
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities.toMutableList())
        // The expected share text names the locality made current here.
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0802"))
        val activity = Robolectric.buildActivity(MovieActivity::class.java, BaseMovieActivity.createIntent(RuntimeEnvironment.getApplication(), movie)).setup().get()
        Screens.waitForText(activity, "Le Phare des Brumes")

        shadowOf(activity).clickMenuItem(R.id.share)
        var share: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null result is
        // captured inside the wait, because a later call would give null.
        SdkStandIn.waitFor { shadowOf(activity).nextStartedActivity?.also { share = it } != null }
        assertEquals(Intent.ACTION_SEND, share!!.action)
        assertEquals("Je vais voir Le Phare des Brumes au cinéma La Rochelle !", share!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareDoesNothingOnAPageOpenedByIds() {
        val activity = openAt("P0787")
        shadowOf(activity).clickMenuItem(R.id.share)
        // A page opened from ids starts no share activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun showsNoShowtimeWhereTheMovieIsNotOn() {
        val activity = openAt("P0810")
        // Absence has nothing to wait for, so the test idles the looper for a fixed 300 rounds of
        // about 10 ms each, roughly three seconds.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertTrue("Tous publics" in texts(activity))
        assertFalse("Horaires" in texts(activity))
    }

    /** The alert button of the page of the movie to come "Minuit à Lisbonne" at Bordeaux, once shown. */
    private fun alertOfMovieToCome(): AlertButton {
        // Opens the page of the movie with id "5012" and returns only once the alert button has
        // become visible, since it may still be hidden when the title shows.
        val button = openAt("P0787", "5012", "301012", "Minuit à Lisbonne").findViewById<AlertButton>(R.id.alert_button)
        SdkStandIn.waitFor { button.visibility == View.VISIBLE }
        return button
    }

    @Test
    fun theAlertOfAMovieToComeIsSetThenCancelled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        alertOfMovieToCome().performClick()
        // Lets the click's posted work run so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals("M'abonner", text) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one alarm was scheduled by the confirmation.
        val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals("movie_release_action", shadowOf(alarm.operation).savedIntent.action)

        // Reopening the page checks that the alert state was kept. The second click must cancel
        // the same PendingIntent that was scheduled.
        val again = alertOfMovieToCome()
        assertTrue(again.isOnAlert)
        again.performClick()
        assertTrue(shadowOf(alarm.operation).isCanceled)
        assertFalse(again.isOnAlert)
    }
}
