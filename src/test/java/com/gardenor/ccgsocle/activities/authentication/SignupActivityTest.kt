/*
 * Runs the signup screen end to end: the six fields are filled, validate is clicked, and the
 * outcome is read from UserManager, the started activities and the error dialog. Each test runs
 * between two logouts, so no user is present at the start and none is left for later tests. A new
 * email signs up and reaches the validation screen, then home. An email that is already taken
 * raises the error dialog. A confirmation email that differs shows its error on the form and keeps
 * validate disabled.
 */
package com.gardenor.ccgsocle.activities.authentication

import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.views.base.IconedEditText
import com.gardenor.local_sdk.api.SdkStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signup through the signup screen against the cinema API stand-in, then the validation screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SignupActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        SdkStandIn.start(app)
        // Start signed out, so a user left by another test cannot hide the signup's result.
        Screens.logout()
    }

    /** Later tests start from no account. */
    @After
    fun logout() = Screens.logout()

    /**
     * The confirmation email defaults to the email and both passwords are equal, so only the
     * confirmEmail argument can make the form disagree.
     */
    private fun signupScreen(email: String, confirmEmail: String = email): FragmentActivity {
        val activity = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        mapOf(R.id.name_edittext to "Martin", R.id.firstname_edittext to "Léa", R.id.email_edittext to email,
            R.id.confirm_email_edittext to confirmEmail, R.id.password_edittext to "Cinema-2026",
            R.id.confirm_password_edittext to "Cinema-2026").forEach { (id, text) -> activity.findViewById<IconedEditText>(id).setText(text) }
        return activity
    }

    @Test
    fun aNewAccountIsLoggedInAndTheValidationScreenLeadsHome() {
        val activity = signupScreen("lea.martin@example.com")
        activity.findViewById<View>(R.id.validate_button).performClick()
        // Signup completes after the click returns. The activity finishing marks that the reply
        // came back and the next screen was started.
        SdkStandIn.waitFor { activity.isFinishing }

        // The stored user must carry the names typed into the form.
        assertEquals(listOf("Léa", "Martin"), UserManager.getUser()!!.run { listOf(firstname, lastname) })
        val validation = shadowOf(activity).nextStartedActivity
        assertEquals(ValidationActivity::class.java.name, validation.component!!.className)
        val screen = Robolectric.buildActivity(ValidationActivity::class.java, validation).setup().get()
        screen.findViewById<View>(R.id.back_to_home_button).performClick()
        // The back-to-home button both starts the home screen and closes the validation screen.
        assertEquals(MainHomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anEmailAlreadyUsedShowsTheErrorDialog() {
        val activity = signupScreen("marie.dupont@example.com")
        activity.findViewById<View>(R.id.validate_button).performClick()
        // The signup screen holds exactly one fragment. The error dialog is added to that
        // fragment's child manager under the tag dialog, not to the activity's.
        val fragment = activity.supportFragmentManager.fragments.single()
        SdkStandIn.waitFor { fragment.childFragmentManager.findFragmentByTag("dialog") != null }

        val dialog = (fragment.childFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireDialog()
        // The message must come from the server's refusal, while the screen stays open and no user
        // is stored.
        assertTrue("Cette adresse e-mail est déjà utilisée." in texts(dialog.window!!.decorView))
        assertFalse(activity.isFinishing)
        assertNull(UserManager.getUser())
    }

    @Test
    fun aConfirmationThatDiffersShowsItsErrorAndLeavesTheButtonDisabled() {
        val activity = signupScreen("lea.martin@example.com", confirmEmail = "lea.martin@example.fr")
        // Focus moves into the confirmation field and then out to the password field; leaving the
        // confirmation is what shows the mismatch here.
        activity.findViewById<IconedEditText>(R.id.confirm_email_edittext).editText.requestFocus()
        activity.findViewById<IconedEditText>(R.id.password_edittext).editText.requestFocus()

        assertTrue("Les adresses e-mail ne correspondent pas." in texts(activity))
        assertFalse(activity.findViewById<View>(R.id.validate_button).isEnabled)
    }
}
