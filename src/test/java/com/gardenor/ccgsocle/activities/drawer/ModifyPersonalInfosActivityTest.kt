/*
 * Checks the personal-info screens against the logged-in account. Each test starts the SDK, logs
 * out and logs in again, so every test begins from the same account. changeFirstName builds the
 * edit screen, types into the first-name field and presses validate. The success test waits for
 * the screen to finish with RESULT_OK, reads the names off UserManager, and then sets the first
 * name back. The refusal test swaps CCGApi's token first, then checks that the screen stays open
 * and the stored name is unchanged.
 */
package com.gardenor.ccgsocle.activities.drawer

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.login
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The logged-in user's infos and their change, against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ModifyPersonalInfosActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        SdkStandIn.start(app)
        // Logging out first drops any account a previous test left behind.
        Screens.logout()
        Screens.login("karim.benoit@example.com", "Popcorn-17")
    }

    /** Later tests start from no account. */
    @After
    fun logout() = Screens.logout()

    /** The editing screen with a new first name typed in and sent. */
    private fun changeFirstName(firstName: String): Activity {
        val activity = Robolectric.buildActivity(ModifyPersonalInfosActivity::class.java).setup().get()
        // The first-name field is a compound view; the text goes into its inner EditText with id
        // edittext.
        activity.findViewById<View>(R.id.firstname).findViewById<EditText>(R.id.edittext).setText(firstName)
        activity.findViewById<View>(R.id.validate_button).performClick()
        return activity
    }

    @Test
    fun theInfosShowAndTheirChangeComesBackInTheAccount() {
        val infos = Robolectric.buildActivity(PersonalInfosActivity::class.java).setup().get()
        assertTrue(texts(infos).containsAll(listOf("Benoit", "Karim", "karim.benoit@example.com")))

        val activity = changeFirstName("Karima")
        SdkStandIn.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The stored user must have the new first name and an unchanged last name.
        assertEquals(listOf("Karima", "Benoit"), UserManager.getUser()!!.run { listOf(firstname, lastname) })
        // Setting the name back to Karim and waiting for it keeps the account as the refusal test
        // expects it, since that test reads Karim.
        changeFirstName("Karim").let { SdkStandIn.waitFor { it.isFinishing } }
    }

    @Test
    fun aRefusedChangeLeavesTheScreenAndTheAccount() {
        // The session has expired: the app gets its own token back, which cannot change an account.
        CCGApi.token = "expired"
        val activity = changeFirstName("Karima")
        // A refused change gives no state to wait for, so the main looper is idled 200 times with
        // 10 ms sleeps, about two seconds, before the checks.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertFalse(activity.isFinishing)
        // The stored user still has the first name it had at login.
        assertEquals("Karim", UserManager.getUser()!!.firstname)
    }
}
