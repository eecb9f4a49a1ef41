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
import android.os.Looper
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

    @Before
    fun startSdk() = Screens.start(RuntimeEnvironment.getApplication())

    private fun openAt(locality: String): MovieActivity {
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities)
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(locality))
        val intent = BaseMovieActivity.getOpenIntentWithIds(RuntimeEnvironment.getApplication(), "5001", "301001", null)
        val activity = Robolectric.buildActivity(MovieActivity::class.java, intent).setup().get()
        Screens.waitForText(activity, "Le Phare des Brumes")
        return activity
    }

    @Test
    fun showsTheMovieAndItsShowtimesByTheaterOfTheAgglomeration() {
        val activity = openAt("A33")
        Screens.waitForText(activity, "Cinéma Mérignac")

        val texts = texts(activity)
        assertTrue(texts.containsAll(listOf("De : Claire Morand", "Tous publics", "Cinéma Le Français Bordeaux", "Cinéma Mérignac")))
        assertEquals(7, texts.count { Regex("[A-Z][a-z]{2} \\d+").matches(it) })
    }

    @Test
    fun showsNoShowtimeWhereTheMovieIsNotOn() {
        val activity = openAt("P0810")
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertTrue("Tous publics" in texts(activity))
        assertFalse("Horaires" in texts(activity))
    }
}
