/*
 * Tests BuyGiftCardWebViewActivity. openMe, called from a plain Activity, starts it; the shop page
 * is loaded and its form posted through Screens.loadPage. The thank-you page must start
 * GiftCardBoughtActivity and close the shop. A second test checks the shop URL that openMe puts in
 * the intent when no theater is chosen.
 */
package com.gardenor.ccgsocle.activities.webview

import android.app.Activity
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.mytickets.GiftCardBoughtActivity
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.loadPage
import com.gardenor.ccgsocle.pick
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.webView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buying a gift card on the theater's shop page leads to the gift card screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class BuyGiftCardWebViewActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        UserManager.logout()
        Screens.start(app)
        // Logged out with P0787 picked, so the first test buys as a visitor of that theater.
        Screens.pick("P0787")
    }

    @Test
    fun theShopsThankYouPageOpensTheGiftCardScreen() {
        // Any started activity can call openMe, and its shadow records the intent it starts.
        val drawer = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuyGiftCardWebViewActivity.openMe(drawer)
        val shop = Robolectric.buildActivity(BuyGiftCardWebViewActivity::class.java, shadowOf(drawer).nextStartedActivity).setup().get()
        val webView = Screens.webView(shop)
        // The first load opens the shop page. The second posts the amount form and returns the
        // resulting page's content, which must carry the thank-you marker.
        Screens.loadPage(webView)
        val thanks = Screens.loadPage(webView, form = "montant=25")

        assertTrue(thanks, thanks.contains("appmob-merci"))
        val next = shadowOf(shop).nextStartedActivity
        assertEquals(GiftCardBoughtActivity::class.java.name, next.component!!.className)
        val bought = Robolectric.buildActivity(GiftCardBoughtActivity::class.java, next).setup().get()
        assertTrue("Votre carte cadeau a bien été achetée." in texts(bought))
        // The shop must close itself once it has handed over to the gift card screen.
        assertTrue(shop.isFinishing)
    }

    @Test
    fun withNoTheaterChosenTheShopIsTheSitesOwn() {
        // Started again after setUp's pick. The expected URL carries no theater code, only the
        // mobile view and platform parameters.
        Screens.start(app)
        val drawer = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuyGiftCardWebViewActivity.openMe(drawer)
        assertEquals("https://www.cinema.example/reserver/achat-de-cartes/?vue=mob&app=android", BundleManager().from(shadowOf(drawer).nextStartedActivity).extractUri().toString())
    }
}
