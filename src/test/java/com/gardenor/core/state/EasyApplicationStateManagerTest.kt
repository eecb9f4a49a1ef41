/*
 * Checks the listener calls of EasyApplicationStateManager as activities move. Pausing one
 * activity while another is set up, then stopping the first, reports nothing. Stopping the last
 * one and idling 5 s reports background once. Resuming reports foreground with a background
 * duration. The INSTANCE field is cleared by reflection, so get binds to this test's application.
 */
package com.gardenor.core.state

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EasyApplicationStateManagerTest {

    @Test
    fun reportsBackgroundAndForegroundButNotAnActivitySwitch() {
        // The singleton of an earlier test watches an earlier application.
        EasyApplicationStateManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val manager = EasyApplicationStateManager.get(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        manager.addStateListener(object : EasyApplicationStateListener {
            override fun onBecameForeground(activity: Activity, backgroundDurationMs: Long) {
                events += "foreground after $backgroundDurationMs ms"
            }

            override fun onBecameBackground() {
                events += "background"
            }
        })
        val looper = shadowOf(Looper.getMainLooper())
        val first = Robolectric.buildActivity(Activity::class.java).setup()

        // One activity hands over to another: the app stays in the foreground.
        first.pause()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.stop()
        // Even after one second of idle, the hand-over reports no event, because the second
        // activity is still resumed.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<String>(), events)
        assertTrue(manager.hasActiveActivity())

        second.pause().stop()
        // Five seconds of idle time is enough for the background event to be reported after the
        // last activity stops.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("background"), events)
        assertTrue(manager.isAppInBackground)

        second.start().resume()
        // Robolectric's clock moves only in idleFor, so 4300 ms out of the 5000 ms idled means the
        // duration starts counting 700 ms after the last stop.
        assertEquals(listOf("background", "foreground after 4300 ms"), events)
    }
}
