package com.gardenor.ccgsocle.data

import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.authentication.LoginActivity
import com.gardenor.ccgsocle.views.base.IconedEditText
import com.gardenor.local_sdk.api.SdkStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login through the login screen against the cinema API stand-in, and logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class UserManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        SdkStandIn.start(app)
        // Logging out first ensures no user or credentials remain from another test.
        UserManager.logout()
    }

    private fun loginScreen(email: String, password: String): FragmentActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<IconedEditText>(R.id.email_edittext).setText(email)
        activity.findViewById<IconedEditText>(R.id.password_edittext).setText(password)
        return activity
    }

    @Test
    fun loginWithTheRightPasswordStoresTheUserAndClosesTheScreen() {
        val activity = loginScreen("marie.dupont@example.com", "Lumiere-33")
        activity.findViewById<View>(R.id.login_button).performClick()
        // The login answer arrives asynchronously, and the screen finishing marks that it has been
        // handled.
        SdkStandIn.waitFor { activity.isFinishing }

        assertEquals("Marie", UserManager.getUser()!!.firstname)
        assertEquals("marie.dupont@example.com", UserManager.getStoredCredentials()!!.username)

        // Logout must clear both the user and the stored credentials.
        UserManager.logout()
        assertFalse(UserManager.isLoggedIn())
        assertFalse(UserManager.hasStoredCredentials())
    }

    @Test
    fun wrongPasswordShowsTheErrorDialog() {
        val activity = loginScreen("marie.dupont@example.com", "wrong")
        activity.findViewById<View>(R.id.login_button).performClick()
        // single() also asserts that the screen holds exactly one fragment. The error dialog is
        // added as a child of that fragment under the tag "dialog".
        val fragment = activity.supportFragmentManager.fragments.single()
        SdkStandIn.waitFor { fragment.childFragmentManager.findFragmentByTag("dialog") != null }

        assertTrue((fragment.childFragmentManager.findFragmentByTag("dialog") as DialogFragment).showsDialog)
        assertFalse(activity.isFinishing)
        assertNull(UserManager.getUser())
    }

    @Test
    fun anEmptyPasswordLeavesTheButtonDisabled() {
        // The button's state is checked as the fields leave it, before any click.
        val activity = loginScreen("marie.dupont@example.com", "")
        assertFalse(activity.findViewById<View>(R.id.login_button).isEnabled)
    }
}
