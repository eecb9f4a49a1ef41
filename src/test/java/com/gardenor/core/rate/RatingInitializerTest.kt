/*
 * Runs the app's startup initializers for state tracking and rating. It then checks that bringing
 * a SettingsActivity back to the foreground starts EasyRateActivity, and that no further start
 * happens after the prompt's do-not-ask button is clicked. Three singletons are reset by
 * reflection first, so the initializers bind to this test's application. backInTheForeground stops
 * the screen, idles the main looper one second, resumes it and reads the next started activity.
 */
package com.gardenor.core.rate

import android.os.Looper
import android.view.View
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.settings.SettingsActivity
import com.gardenor.core.helper.HelperProvider
import com.gardenor.core.rate.activity.EasyRateActivity
import com.gardenor.core.rate.manager.EasyRateManager
import com.gardenor.core.state.EasyApplicationStateManager
import com.gardenor.core.state.StateManagerInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's rating prompt, wired at startup to the helper that the app registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class RatingInitializerTest {

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, so delayed posts run
     * without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun backInTheForegroundTheAppAsksForARatingUntilToldNotTo() {
        // The singletons of an earlier test hold an earlier application: the app starts them again.
        listOf(EasyRateManager::class.java to "instance", EasyApplicationStateManager::class.java to "INSTANCE", HelperProvider::class.java to "INSTANCE").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val app = RuntimeEnvironment.getApplication()
        // Both initializers are called directly with the current application, after the singleton
        // reset above.
        StateManagerInitializer().create(app)
        RatingInitializer().create(app)
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // Cleared so that the first check sees only what the return to the foreground starts.
        shadowOf(app).clearNextStartedActivities()
        fun backInTheForeground(): String? {
            screen.pause().stop()
            idle(1000)
            screen.start().resume()
            return shadowOf(app).nextStartedActivity?.component?.className
        }

        assertEquals(EasyRateActivity::class.java.name, backInTheForeground())
        // The prompt is built by hand because Robolectric only records a started intent and does
        // not create the activity.
        val prompt = Robolectric.buildActivity(EasyRateActivity::class.java).setup()
        // Three seconds of idle time lets the prompt's delayed work run before its button is
        // clicked.
        idle(3000)
        prompt.get().findViewById<View>(R.id.easy_rate_do_not_ask).performClick()
        idle(1000)
        prompt.pause().stop().destroy()

        // null means that no activity at all was started on this second return.
        assertNull(backInTheForeground())
    }
}
