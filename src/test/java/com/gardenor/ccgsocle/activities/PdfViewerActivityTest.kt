/*
 * Follows a PDF link on a cinema page into the viewer. The web view's client must claim the link.
 * The page then starts PdfViewerActivity, which renders the downloaded file into its ImageView.
 * PdfRenderer runs through ShadowPdfRenderer and its page shadow, so the bitmap is what those
 * shadows draw.
 */
package com.gardenor.ccgsocle.activities

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity
import com.gardenor.ccgsocle.webView
import com.gardenor.local_sdk.api.SdkStandIn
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
import standin.pdf.ShadowPdfRenderer

/** A link to a PDF ticket on a cinema's page: the file is downloaded and the PDF viewer shows its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfViewerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Brings the device online and resets locality state before each test.
     */
    @Before
    fun setUp() = Screens.start(app)

    @Test
    fun aPdfLinkShowsTheDownloadedTicket() {
        val site = "${System.getProperty("cinema.api.url")}www.cinema.example/bordeaux-le-francais/"
        val page = Robolectric.buildActivity(DrawerWebViewActivity::class.java, DrawerWebViewActivity.getOpenIntent(app, "Billets", Uri.parse(site))).setup().get()
        val webView = Screens.webView(page)
        // true means the client handles the URL itself instead of letting the web view load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, site + "billet-880001.pdf"))

        // The download finishes after the click, so this waits until the page has started an
        // activity. peek leaves that intent queued for the next line.
        SdkStandIn.waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        val bitmap = (viewer.findViewById<ImageView>(R.id.iv_pdf).drawable as BitmapDrawable).bitmap
        // The stand-in's ticket: an A6 page (298 x 420 points) showing its name 40 points from the top.
        assertEquals(298 to 420, bitmap.width to bitmap.height)
        // A pixel is dark when its alpha is above 128 and its red is below 128. Every row holding
        // one must lie in 20..45, so the name is the page's only dark marking. The list of rows is
        // the failure message.
        val dark = (0 until bitmap.height).filter { y -> (0 until bitmap.width).any { x -> bitmap.getPixel(x, y).let { Color.alpha(it) > 128 && Color.red(it) < 128 } } }
        assertTrue(dark.toString(), dark.isNotEmpty() && dark.all { it in 20..45 })
    }
}
