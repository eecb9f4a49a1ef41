package com.gardenor.ccgsocle.activities

import android.net.Uri
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity
import com.gardenor.ccgsocle.utils.BundleManager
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
import java.io.File

/** A link to a PDF ticket on a cinema's page: the file is downloaded and handed to the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PdfViewerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Screens.start(app)

    @Test
    fun aPdfLinkOpensTheDownloadedFile() {
        val site = "${System.getProperty("cinema.api.url")}www.cinema.example/bordeaux-le-francais/"
        val page = Robolectric.buildActivity(DrawerWebViewActivity::class.java, DrawerWebViewActivity.getOpenIntent(app, "Billets", Uri.parse(site))).setup().get()
        val webView = Screens.webView(page)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, site + "billet-880001.pdf"))

        SdkStandIn.waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, intent.component!!.className)
        // The viewer draws its pages with the platform's PDF renderer (pdfium), which Robolectric does not have.
        val file = File(BundleManager().from(intent).extractString())
        assertTrue(String(file.readBytes()).startsWith("%PDF-1.4"))
    }
}
