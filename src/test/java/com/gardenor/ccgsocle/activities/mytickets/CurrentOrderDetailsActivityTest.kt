/*
 * Follows a current order from the home's tickets tab to its details, its stub and its
 * cancellation. setUp picks the theater and logs the account in. details() builds the home on the
 * TICKETS tab and keeps its controller in tab. It then clicks the download button and builds
 * CurrentOrderDetailsActivity from the recorded intent. One test rebuilds the stub from the order
 * the details screen carries. The other loads the cancellation page, follows it to the cancelled
 * screen, and checks the order on the API.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.view.View
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.activities.webview.AnnulationWebViewActivity
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.loadPage
import com.gardenor.ccgsocle.login
import com.gardenor.ccgsocle.pick
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.webView
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A current order of the account: its details with the barcode, its stub, and its cancellation through the cinema's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CurrentOrderDetailsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Screens.start(app)
        Screens.pick("P0787")
        Screens.login("marie.dupont@example.com", "Lumiere-33")
    }

    /**
     * Set by details() so tearDown can take the home through pause, stop and destroy; it stays
     * null in a test that never opened the home.
     */
    private var tab: ActivityController<MainHomeActivity>? = null

    /** The tab goes at the end, and with it its listener of the order sync; no account stays logged in. */
    @After
    fun tearDown() {
        // The chain does nothing when tab is null.
        tab?.pause()?.stop()?.destroy()
        UserManager.logout()
    }

    private fun details(): CurrentOrderDetailsActivity {
        val tickets = Robolectric.buildActivity(MainHomeActivity::class.java, MainHomeActivity.getIntentWithTabType(app, "TICKETS")).setup().also { tab = it }.get()
        // The download button shows only once the orders have loaded, so it is awaited before the
        // click.
        Screens.waitForText(tickets, "Télécharger mon billet")
        Screens.click(tickets, "Télécharger mon billet")
        return Robolectric.buildActivity(CurrentOrderDetailsActivity::class.java, shadowOf(tickets).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheOrderAndItsStub() {
        val details = details()
        assertTrue(texts(details).containsAll(listOf("Le Phare des Brumes (VF)", "Cinéma Le Français Bordeaux")))
        assertTrue(details.findViewById<View>(R.id.barcode).visibility == View.VISIBLE)

        // The order is read back from the details screen's extras and attached to a new intent, so
        // the stub gets the same order the tickets tab passed.
        val order = BundleManager().from(details).extractOrder()!!
        val stub = Robolectric.buildActivity(CurrentOrderStubActivity::class.java, android.content.Intent(app, CurrentOrderStubActivity::class.java).also { BundleManager().attachOrder(order).into(it) }).setup().get()
        assertTrue("Le Phare des Brumes" in texts(stub))
    }

    @Test
    fun theCancellationPageCancelsTheOrder() {
        val details = details()
        Screens.click(details, "Annuler")
        val page = Robolectric.buildActivity(AnnulationWebViewActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // Once the page has loaded, the page activity must have started OrderCancelledActivity and
        // be finishing.
        Screens.loadPage(Screens.webView(page))

        val cancelled = Robolectric.buildActivity(OrderCancelledActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertTrue("Commande annulée" in texts(cancelled))
        assertTrue(page.isFinishing)
        // Fetches the user again from the API; single fails unless exactly one order has ccgId
        // 880001, and that order must be marked cancelled.
        assertEquals(true, ApiObservable.getUser().await().feed.user.orders.single { it.ccgId == "880001" }.isCancelled)
    }
}
