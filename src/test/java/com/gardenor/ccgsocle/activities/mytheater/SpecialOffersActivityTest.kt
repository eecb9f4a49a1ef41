package com.gardenor.ccgsocle.activities.mytheater

import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SpecialOffersActivityTest {

    @Before
    fun startSdk() = Screens.start(RuntimeEnvironment.getApplication())

    @Test
    fun showsTheSpecialOffersOfTheTheater() {
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities)
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0810"))
        val activity = Robolectric.buildActivity(SpecialOffersActivity::class.java).setup().get()
        Screens.waitForText(activity, "Carte 5 places")

        assertTrue(texts(activity).containsAll(listOf("Offres spéciales", "49 € au lieu de 59,50 €", "Découvrir")))
        assertFalse("Mardi étudiant" in texts(activity))
    }
}
