package com.gardenor.ccgsocle.activities.express

import android.Manifest
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IFeedTheaterShowtimeList
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.fragments.express.ExpressReservationFragment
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
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities)
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0787"))
        val activity = Robolectric.buildActivity(ExpressReservationActivity::class.java).setup().get()
        // the host ends the FAB's shared element transition
        (activity.supportFragmentManager.fragments.single { it is ExpressReservationFragment } as ExpressReservationFragment).onAnimationFinish()
        Screens.waitForText(activity, "9 rue Montesquieu, 33000 Bordeaux")

        val now = System.currentTimeMillis()
        val movies = (ApiObservableCache.getShowtimeList(ApiRequestParams().apply { theaterCode = "P0787" }).await().feed as IFeedTheaterShowtimeList).movies as List<IMovie>
        val upcoming = movies.flatMap { it.schedules!! }.flatMap { it.showtimeByDates }
            .count { it.showtimeDateInGMT.after(Date(now)) && it.showtimeDateInGMT.before(Date(now + 90 * 60_000)) }
        SdkStandIn.waitFor { "Réserver" in texts(activity) || "Aucune séance dans les 90 prochaines minutes." in texts(activity) }
        assertEquals("Cinéma Cinéma Le Français Bordeaux", texts(activity)[texts(activity).indexOf("9 rue Montesquieu, 33000 Bordeaux") - 1])
        assertEquals(upcoming, texts(activity).count { it == "Réserver" })
    }
}
