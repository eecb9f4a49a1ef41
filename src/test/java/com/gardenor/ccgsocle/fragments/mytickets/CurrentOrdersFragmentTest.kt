/*
 * Drives the tickets tab of MainHomeActivity for a logged-in account and checks two actions on a
 * current order. The first is sharing through the app picker dialog to a mail activity registered
 * on the shadow package manager. The second is the reminder checkbox scheduling and then
 * cancelling an AlarmManager alarm. ticketsTab logs out, logs in, picks theater code P0787 and
 * returns once the Partager label shows. The @After method logs out again.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.login
import com.gardenor.ccgsocle.pick
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.local_sdk.api.SdkStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A current order in the tickets tab: shared through the app picker to a mail app, and its reminder box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CurrentOrdersFragmentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Collects dialog fragments at every depth by recursing into each fragment's child manager, so
     * a dialog shown from a nested fragment is found too.
     */
    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogs(it.childFragmentManager) }

    /** Later tests start from no account. */
    @After
    fun logout() = Screens.logout()

    /** Marie's tickets tab at Bordeaux, once her current orders show. */
    private fun ticketsTab(): MainHomeActivity {
        Screens.start(app)
        // Logging out before the login clears any account still set in the shared Screens state.
        Screens.logout()
        Screens.login("marie.dupont@example.com", "Lumiere-33")
        Screens.pick("P0787")
        val activity = Robolectric.buildActivity(MainHomeActivity::class.java, MainHomeActivity.getIntentWithTabType(app, "TICKETS")).setup().get()
        // Returning only once Partager is on screen means the order row exists before any test
        // clicks it.
        Screens.waitForText(activity, "Partager")
        return activity
    }

    @Test
    fun anOrderIsSharedByMailWithItsTicket() {
        val activity = ticketsTab()
        val mail = ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail")
        // The component and its ACTION_SEND text/plain filter are registered so the package
        // manager can resolve a plain-text share to this mail activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        // Granted before the click; the intent that the share starts is later expected to carry an
        // EXTRA_STREAM Uri.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        Screens.click(activity, "Partager")
        SdkStandIn.waitFor { dialogs(activity.supportFragmentManager).isNotEmpty() }
        // single() requires exactly one dialog; its window's decor view is the root searched for
        // the list of apps.
        val picker = dialogs(activity.supportFragmentManager).single().requireDialog().window!!.decorView
        // Depth-first search that returns the first RecyclerView under a view, or null when there
        // is none.
        fun list(view: View): RecyclerView? = view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Clearing first makes nextStartedActivity return the activity started by the row click,
        // not one started while the tab opened.
        shadowOf(app).clearNextStartedActivities()
        // The first row is expected to be the registered mail activity, as the component assertion
        // below checks.
        list(picker)!!.getChildAt(0).performClick()

        val sent = shadowOf(app).nextStartedActivity
        assertEquals(mail, sent.component)
        // Only the opening words of the subject are matched, so any text after the title does not
        // affect the test.
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT)!!, sent.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Le Phare des Brumes au cinéma"))
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun theReminderBoxSetsThenCancelsTheShowtimeAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val box = ticketsTab().findViewById<CheckBox>(R.id.checkbox)
        box.performClick()
        // single() asserts that one click scheduled exactly one alarm; its PendingIntent is kept
        // so the second click can be checked against it.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals("showtime_reminder_action", shadowOf(alarm.operation).savedIntent.action)

        box.performClick()
        // Unchecking is verified through the PendingIntent captured after the first click, which
        // must now be cancelled.
        assertTrue(shadowOf(alarm.operation).isCanceled)
    }
}
