/*
 * Tests the three notification switches of SettingsActivity. Each tap on a switch row must change
 * both the switch and the value saved in UserPreferences, and a new screen must read the saved
 * values back. Without the POST_NOTIFICATIONS permission, turning the release alert on must be
 * refused with a toast. Each screen comes from settings(), which also lets the screen's posted
 * work run before any check.
 */
package com.gardenor.ccgsocle.activities.settings

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.views.settings.NotificationSwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The notification switches of the settings screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SettingsActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The order matches the getters compared in the first test: showtime start, movie release,
     * special events.
     */
    private val switches = listOf(R.id.switch_begining_of_showtime, R.id.switch_alert_movie_out, R.id.switch_alert_special_events)

    /** The settings screen once its bindings have run. */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also {
        // The 100 ms of simulated time let the work the screen posts on the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A tap on the switch's row. */
    private fun Activity.tap(switch: Int) = findViewById<View>(switch).findViewById<View>(R.id.switch_root).performClick()

    @Test
    fun theSwitchesAreOnUntilTurnedOffAndKeepTheChoice() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = settings()
        // With the permission granted and nothing saved yet, all three switches start checked.
        assertEquals(listOf(true, true, true), switches.map { activity.findViewById<NotificationSwitchView>(it).isChecked })
        // Each tap goes to the switch_root view inside the switch, not to the
        // NotificationSwitchView itself.
        switches.forEach { activity.tap(it) }

        assertEquals(listOf(false, false, false), with(UserPreferences) { listOf(isAlertBeginingShowtime(app), isAlertMovieOut(app), isAlertSpecialEvents(app)) })
        // A second screen must show the saved state, not the views of the previous screen.
        val again = settings()
        assertEquals(listOf(false, false, false), switches.map { again.findViewById<NotificationSwitchView>(it).isChecked })
        // Turning one switch back on saves it again, so the switch works in both directions.
        again.tap(R.id.switch_alert_movie_out)
        assertTrue(UserPreferences.isAlertMovieOut(app))
    }

    @Test
    fun withoutThePermissionTheReleaseSwitchCannotBeTurnedOn() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = settings()
        // Two taps cover both directions: whatever state the switch starts in, one of the taps
        // tries to turn it on, and the missing permission must stop that.
        activity.tap(R.id.switch_alert_movie_out)
        activity.tap(R.id.switch_alert_movie_out)

        assertFalse(activity.findViewById<NotificationSwitchView>(R.id.switch_alert_movie_out).isChecked)
        assertFalse(UserPreferences.isAlertMovieOut(app))
        assertEquals(app.getString(R.string.subscribe_to_alerts_requires_permissions), ShadowToast.getTextOfLatestToast())
    }
}
