/*
 * Fills and saves the add-card form for an account logged in through SdkStandIn. The result is
 * then read from the finished activity's result intent or from the error dialog. Before the add,
 * the account is expected to hold one card, so a card that is accepted comes back second.
 */
package com.gardenor.ccgsocle.activities.cardholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bratadex.model.interfaces.IUser
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.views.base.IconedEditText
import com.gardenor.local_sdk.api.SdkStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding a fidelity card by hand to the logged-in account, against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AddFidelityCardActivityTest {

    @Before
    fun setUp() {
        SdkStandIn.start(ApplicationProvider.getApplicationContext())
        // Logs in again before each test, so every add starts from the same account.
        SdkStandIn.login("marie.dupont@example.com", "Lumiere-33")
    }

    private fun addCard(number: String, code: String): FragmentActivity {
        val activity = Robolectric.buildActivity(AddFidelityCardActivity::class.java).setup().get()
        activity.findViewById<IconedEditText>(R.id.name).setText("Ma carte")
        activity.findViewById<IconedEditText>(R.id.card_number).setText(number)
        activity.findViewById<IconedEditText>(R.id.code).setText(code)
        // Saving completes after the click; callers wait on finishing or on the dialog.
        activity.findViewById<View>(R.id.save_button).performClick()
        return activity
    }

    @Test
    fun aRegisteredCardComesBackInTheAccount() {
        val activity = addCard("2900987654321", "700415")
        SdkStandIn.waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        // The caller of this screen reads the result code and the User_key extra. The extra
        // carries the whole updated user, not only the new card.
        assertEquals(456, result.resultCode)
        val user = result.resultIntent.getParcelableExtra<IUser>("User_key")!!
        // The existing card stays first and the new one is appended; cards are compared by number
        // only.
        assertEquals(listOf("2900123456789", "2900987654321"), user.cards.map { it.number })
    }

    @Test
    fun anUnknownCardShowsTheErrorDialog() {
        val activity = addCard("2900000000000", "123456")
        // The form is the activity's only fragment, and its error dialog sits in that fragment's
        // child manager under the tag dialog.
        val fragment = activity.supportFragmentManager.fragments.single()
        SdkStandIn.waitFor { fragment.childFragmentManager.findFragmentByTag("dialog") != null }
        // A refused card keeps the screen open with its entries.
        assertFalse(activity.isFinishing)
    }
}
