/*
 * Tests the TICKETS tab of MainHomeActivity for a logged-in account: the current orders, the old
 * tickets under "Passées", and the sync of an order made without an account into the account.
 * setUp picks the theater and logs in. synch() switches to a second account, caches an anonymous
 * order, opens the tab and confirms its one sync button, and each test then waits for the result
 * on screen.
 */
package com.gardenor.ccgsocle.fragments.home

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.data.OrderSynchManager
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.login
import com.gardenor.ccgsocle.orderWithoutAccount
import com.gardenor.ccgsocle.pick
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.model.`object`.Order
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The TICKETS tab of the logged-in account: current orders, old tickets, and the sync of orders made without an account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MyTicketsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Screens.start(app)
        Screens.pick("P0787")
        Screens.login("marie.dupont@example.com", "Lumiere-33")
    }

    /**
     * JUnit builds a new instance, and so a new list, for each test. tearDown destroys each home
     * so its order-sync listeners do not outlive the test.
     */
    private val screens = mutableListOf<ActivityController<MainHomeActivity>>()

    /** The screens go at the end, and with them their listeners of the order sync; no account stays logged in. */
    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        UserManager.logout()
    }

    /**
     * The tab type in the intent opens the home directly on the tickets tab.
     */
    private fun ticketsTab() = Robolectric.buildActivity(MainHomeActivity::class.java, MainHomeActivity.getIntentWithTabType(app, "TICKETS")).setup().also { screens += it }.get()

    @Test
    fun showsTheCurrentOrdersThenTheOldTickets() {
        val activity = ticketsTab()
        Screens.waitForText(activity, "Le Phare des Brumes")
        // The current list must not show the old ticket's movie, and below, the old list must not
        // show the current order's movie.
        assertFalse("Courir après le vent" in texts(activity.findViewById<View>(R.id.ticket_listing)))

        Screens.click(activity, "Passées")
        Screens.waitForText(activity, "Courir après le vent")
        assertFalse("Le Phare des Brumes" in texts(activity.findViewById<View>(R.id.old_tickets)))
    }

    /** Karim's account takes the order (Marie's orders stay as the stand-in has them). */
    private fun synch(order: com.bratadex.model.interfaces.IOrder): MainHomeActivity {
        // Logging in the second account replaces the one from setUp, so the first account's orders
        // stay as they were.
        Screens.login("karim.benoit@example.com", "Popcorn-17")
        OrderSynchManager.cacheAsNoUser(order)
        val activity = ticketsTab()
        // The sync button appears only once the tab has loaded the anonymous order, hence the
        // wait.
        SdkStandIn.waitFor { synchButtons(activity).isNotEmpty() }
        // Exactly one sync button is expected. Clicking it opens a confirmation dialog, whose
        // positive button confirms the sync.
        synchButtons(activity).single().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return activity
    }

    /**
     * With this flag, findViewsWithText matches views whose content description contains the text,
     * ignoring case.
     */
    private fun synchButtons(activity: MainHomeActivity) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Synchroniser", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }

    @Test
    fun anOrderMadeWithoutAccountIsSynchedToTheAccount() {
        val order = Screens.orderWithoutAccount().order
        val activity = synch(order)
        Screens.waitForText(activity, "Commande synchronisée")

        // The account's order list is updated asynchronously, so the test polls for the order.
        SdkStandIn.waitFor { UserManager.user!!.orders.any { it.ccgId == order.ccgId } }
        Screens.waitForText(activity, "Le Phare des Brumes")
        // Once the order is synched, no sync button must remain.
        assertTrue(synchButtons(activity).isEmpty())
    }

    @Test
    fun anOrderTheApiDoesNotKnowStaysAnonymous() {
        val known = Screens.orderWithoutAccount().order
        // A copy of the known order made through JSON, in which every "id":"<its ccgId>" pair
        // becomes "id":"0"; for example, "id":"57" becomes "id":"0". Everything else stays the
        // same.
        val unknown = Gson().fromJson(Gson().toJson(known).replace("\"id\":\"${known.ccgId}\"", "\"id\":\"0\""), Order::class.java)
        val activity = synch(unknown)
        Screens.waitForText(activity, "La synchronisation a échoué.")
        // After the failure the order stays anonymous, and its sync button is still there.
        assertEquals(1, synchButtons(activity).size)
    }
}
