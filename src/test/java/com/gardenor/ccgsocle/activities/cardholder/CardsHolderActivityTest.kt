/*
 * Drives the fidelity card screens of a logged-in account with Robolectric. Each test logs in,
 * builds CardsHolderActivity, and waits for the card number before acting. The first test replays
 * each started intent to walk from the list to CardDetailsActivity. It then decodes the QR image
 * with ZXing and follows the reload button to ReloadCardWebViewActivity and its loaded page. The
 * second test adds a card through ApiObservable and stores the returned user. It then removes the
 * card with a long press and the dialog's positive button, waiting until the user has no cards.
 */
package com.gardenor.ccgsocle.activities.cardholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bratadex.model.ApiRequestParams
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.model.`object`.Card
import androidx.appcompat.app.AlertDialog
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.webview.ReloadCardWebViewActivity
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.loadPage
import com.gardenor.ccgsocle.login
import com.gardenor.ccgsocle.pick
import com.gardenor.ccgsocle.webView
import com.gardenor.local_sdk.api.SdkStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The fidelity cards of the logged-in account, against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CardsHolderActivityTest {

    @Before
    fun setUp() {
        Screens.start(RuntimeEnvironment.getApplication())
        Screens.pick("P0787")
    }

    /** No account stays logged in for the next tests. */
    @After
    fun tearDown() = UserManager.logout()

    /**
     * Builds a fresh CardsHolderActivity through create, start and resume on each call, so the
     * user and its cards must be in place before it is called.
     */
    private fun cardsHolder() = Robolectric.buildActivity(CardsHolderActivity::class.java).setup().get()

    @Test
    fun listsTheCardsAndOpensOneWithItsQrCode() {
        Screens.login("marie.dupont@example.com", "Lumiere-33")
        val activity = cardsHolder()
        // Waiting for the number first keeps the count assertion from running before the list
        // shows the card.
        Screens.waitForText(activity, "2900123456789")
        assertTrue("1 carte" in texts(activity))

        Screens.click(activity, "2900123456789")
        // Robolectric only records the click's start, so the recorded intent is replayed to build
        // the details screen with the extras the list put in it.
        val details = Robolectric.buildActivity(CardDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue("Carte n° 2900123456789" in texts(details))
        // The cast holds only while the screen sets a BitmapDrawable on the image; its bitmap is
        // then read back as a QR code.
        val qr = (details.findViewById<ImageView>(R.id.qrcode).drawable as BitmapDrawable).bitmap
        assertEquals("2900123456789", decode(qr))

        Screens.click(details, "Recharger ma carte")
        val reload = Robolectric.buildActivity(ReloadCardWebViewActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val loaded = Screens.loadPage(Screens.webView(reload))
        // The loaded URL doubles as the failure message, so a failing run prints what was actually
        // loaded.
        assertTrue(loaded, loaded.contains("/bordeaux-le-francais/fid/recharge/?app=android&card=2900123456789"))
    }

    private fun decode(bitmap: Bitmap): String {
        // Copies the pixels row by row with a stride equal to the width, so a 200×200 bitmap fills
        // 40,000 ints; QRCodeReader throws when no code is found, which fails the test.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun aLongPressRemovesTheCard() {
        Screens.login("karim.benoit@example.com", "Popcorn-17")
        // The card is added on the API and the user it returns is stored, so the list built next
        // shows that card.
        UserManager.setUser(ApiObservable.addCard(ApiRequestParams().apply { card = Card("2900555000111", "Carte", "250863") }).await().feed.user)
        val activity = cardsHolder()
        Screens.waitForText(activity, "2900555000111")

        // The press goes to the nearest long-clickable ancestor of the number's text view, since
        // the text view itself may not take long presses.
        find(activity.window.decorView, "2900555000111").performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Removal goes through the API, so the test waits until the stored user has no cards
        // before checking the screen.
        SdkStandIn.waitFor { UserManager.user!!.cards.isEmpty() }
        assertTrue("2900555000111" !in texts(activity))
    }

    /** The view that takes a long press on the text. */
    private fun find(view: View, text: String): View = long(ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first())

    /**
     * Climbs parents until a view is long-clickable or its parent is not a View, and returns that
     * last view even when it is not long-clickable.
     */
    private fun long(view: View): View = if (view.isLongClickable || view.parent !is View) view else long(view.parent as View)
}
