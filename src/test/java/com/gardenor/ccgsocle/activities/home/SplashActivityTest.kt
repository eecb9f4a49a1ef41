/*
 * Starts the app from its splash screen with a stored theater and follows it to the home.
 * LocalityManager gets the cached localities, with P0810 as the current one. The splash is built,
 * and the main looper is advanced in 100 ms steps until an activity start is recorded. That intent
 * must target MainHomeActivity, which is then built from it and must show a movie and the cinema's
 * name.
 */
package com.gardenor.ccgsocle.activities.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun leadsToTheHomeListingTheMoviesOnShowAtTheStoredTheater() {
        Screens.start(app)
        // The list is loaded by a request for theater code P0787; P0810 is then looked up in it.
        LocalityManager.get().setLocalityList(ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities)
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0810"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // Set only around the splash's startup and cleared in finally, even when waiting fails, so
        // other tests run without it.
        System.setProperty("robolectric.bindRealServices", "true")
        val home: Intent = try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            var next: Intent? = null
            SdkStandIn.waitFor {
                // Each poll moves the clock 100 ms so the splash's delayed work can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(app).nextStartedActivity
                next != null
            }
            // The wait ends only on a poll that found an intent, so next is set here.
            next!!
        } finally {
            System.clearProperty("robolectric.bindRealServices")
        }
        assertEquals(MainHomeActivity::class.java.name, home.component!!.className)

        val activity = Robolectric.buildActivity(MainHomeActivity::class.java, home).setup().get()
        Screens.waitForText(activity, "Opération Cobalt")
        Screens.waitForText(activity, "Cinéma Angoulême")
    }
}
