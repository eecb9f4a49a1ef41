package com.gardenor.ccgsocle.activities.home

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.views.bottombar.BaseBottomBar
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.google.android.material.tabs.TabLayout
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

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() {
        Screens.start(app)
        LocalityManager.get().setLocalityList(ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities)
    }

    private fun openAt(theater: String, firstTitle: String): MainHomeActivity {
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(theater, "theater"))
        val intent = MainHomeActivity.getIntentWithTabType(app, BaseBottomBar.ON_DISPLAY)
        val activity = Robolectric.buildActivity(MainHomeActivity::class.java, intent).setup().get()
        Screens.waitForText(activity, firstTitle)
        return activity
    }

    private fun titles(listing: OnDisplayVerticalListingContainerView) = listing.data.orEmpty().filterIsInstance<IMovie>().map { it.title }

    @Test
    fun aDayTabListsTheMoviesOfThatDayBelowTheHeaderRows() {
        val activity = openAt("P0787", "Le Phare des Brumes")
        val listing = activity.findViewById<OnDisplayVerticalListingContainerView>(R.id.listing)
        assertFalse("Pip et la forêt magique" in titles(listing))

        activity.findViewById<TabLayout>(R.id.day_tabs).getTabAt(5)!!.select()
        SdkStandIn.waitFor { "Pip et la forêt magique" in titles(listing) }

        assertTrue(texts(activity).containsAll(listOf("Avant-première : Au-delà des dunes", "Filtrer les séances")))
        assertTrue(activity.findViewById<TabLayout>(R.id.day_tabs).getTabAt(5)!!.isSelected)
    }

    @Test
    fun aFilterThatNoShowtimeMatchesShowsTheNoResultMessage() {
        val activity = openAt("P0810", "Opération Cobalt")

        Screens.click(activity, "Filtrer les séances")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        Screens.waitForText(activity, "Aucune séance ne correspond à vos filtres.")
        assertFalse("Opération Cobalt" in texts(activity))
    }
}
