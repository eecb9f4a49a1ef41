/*
 * Calls EasyRateManager.launchIfNeeded by hand and records, after each call, whether
 * EasyRateActivity was the next started activity. It checks several cases: no prompt without a
 * helper; a prompt on the third count-based call while an activity is shown; no repeat until
 * onRateActivityFinished; a prompt held back while the only activity is stopped; and none at all
 * after stopAsking(true). CountingRateHelper turns on count-based logic with a recurrence of 3.
 */
package com.gardenor.core.rate.manager

import android.app.Activity
import android.content.Context
import com.gardenor.core.rate.activity.EasyRateActivity
import com.gardenor.core.state.EasyApplicationStateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EasyRateManagerTest {

    /** The app's side of the rating: a prompt every third launch. */
    private class CountingRateHelper(context: Context) : EasyRateHelper(context) {
        override val splashActivity: Class<out Activity?>? = null
        override val supportMailAddress = "support@example.com"
        override val supportMailSubject = "Avis"
        override fun shouldUseCountBasedLogic() = true
        /**
         * With a recurrence of 3, the first two calls after init or after a finished prompt start
         * nothing, and the third starts the prompt.
         */
        override fun getRecurrence() = 3
    }

    @Test
    fun promptsOnCountedLaunchesWithAnActivityUntilToldNotToAsk() {
        // The singletons of an earlier test hold an earlier application.
        listOf(EasyRateManager::class.java to "instance", EasyApplicationStateManager::class.java to "INSTANCE").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val app = RuntimeEnvironment.getApplication()
        val manager = EasyRateManager.get(app)
        val screen = Robolectric.buildActivity(Activity::class.java)
        val prompts = mutableListOf<Boolean>()
        // Each call appends one entry, so an index in prompts is a call count; nextStartedActivity
        // consumes the intent, so one prompt is counted only once.
        fun launch(times: Int) = repeat(times) {
            manager.launchIfNeeded()
            prompts += shadowOf(app).nextStartedActivity?.component?.className == EasyRateActivity::class.java.name
        }

        launch(1)
        assertEquals("no helper, no prompt", listOf(false), prompts)

        manager.init(CountingRateHelper(app))
        screen.setup()
        launch(4)
        assertEquals("the third count-based launch prompts, not again while shown", listOf(false, false, false, true, false), prompts)

        // Finishing the prompt restarts the count: of the next three calls, only the third
        // prompts.
        manager.onRateActivityFinished()
        prompts.clear()
        launch(3)
        assertEquals(listOf(false, false, true), prompts)

        // In the background the countdown runs out but waits for an activity to show the prompt.
        manager.onRateActivityFinished()
        screen.pause().stop()
        prompts.clear()
        launch(3)
        screen.start().resume()
        launch(1)
        assertEquals(listOf(false, false, false, true), prompts)

        manager.onRateActivityFinished()
        // After stopAsking(true), four calls, more than one full recurrence of 3, start nothing.
        manager.stopAsking(true)
        prompts.clear()
        launch(4)
        assertEquals(listOf(false, false, false, false), prompts)
    }
}
