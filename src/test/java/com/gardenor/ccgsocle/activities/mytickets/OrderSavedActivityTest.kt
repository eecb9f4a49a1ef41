/*
 * Drives a whole purchase without an account through Robolectric: with no user logged in, the
 * showtime screen's buy button starts the reservation web screen, a posted form there leads to
 * OrderSavedActivity, and the test then reads the orders kept on the device. Robolectric records
 * started activities instead of launching them, so each screen is built by hand from the intent
 * the screen before it started.
 */
package com.gardenor.ccgsocle.activities.mytickets

import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity
import com.gardenor.ccgsocle.data.OrderSynchManager
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.loadPage
import com.gardenor.ccgsocle.pick
import com.gardenor.ccgsocle.webView
import com.gardenor.local_sdk.api.SdkStandIn
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The screen after a reservation made without an account: the order is kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OrderSavedActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Logging out first makes the purchase below one without an account, which is what
        // getOrderList(null) reads back at the end.
        UserManager.logout()
        Screens.start(app)
        Screens.pick("P0787")
        // What the manifest's FirebaseInitProvider does on Android (Robolectric installs no provider here).
        FirebaseApp.initializeApp(app)
    }

    @Test
    fun anOrderMadeWithoutAccountIsSavedOnTheDevice() {
        // the stand-in's id of tomorrow's 20:45 showtime of its first theater's first movie
        val showtime = (LocalDate.now().plusDays(1).toEpochDay() * 1000 + 2).toString()
        // If tomorrow is epoch day 20000, the id is 20000 * 1000 + 2 = "20000002". It changes each
        // day, so it is computed rather than fixed. The theater code is the same one passed to
        // pick in setUp.
        val activity = Robolectric.buildActivity(ShowtimeActivity::class.java, ShowtimeActivity.getIntent(app, showtime, "301001", "P0787")).setup().get()
        Screens.waitForText(activity, "Acheter mes places")
        Screens.click(activity, "Acheter mes places")
        // nextStartedActivity returns the intent the click started and also removes it, so it can
        // be taken only once.
        val reservation = Robolectric.buildActivity(ReservationWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Screens.loadPage(Screens.webView(reservation), form = "Plein tarif=2")

        // The saved screen is started asynchronously after the form is posted. peek waits for its
        // intent without taking it, which leaves it for nextStartedActivity on the next line.
        SdkStandIn.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val saved = Robolectric.buildActivity(OrderSavedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Screens.waitForText(saved, "Votre achat est confirmé !")
        // A null user asks for the orders kept without an account, as OrderSynchManagerTest also
        // checks.
        val orders = OrderSynchManager.getOrderList(null).getCurrentOrders()
        assertEquals(listOf("Le Phare des Brumes"), orders.map { it.orderShowtime.orderMovie.title })
    }
}
