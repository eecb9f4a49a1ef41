/*
 * Tests the drawer of MainHomeActivity: its header before and after login, the web pages and the
 * dialog its menu opens, and the back key. Each home comes from home(), which loads the
 * localities, makes the given code current and keeps the activity controller in screens. That lets
 * tearDown, or closeScreens within a test, destroy every home built. Web screens are checked
 * through pageOf(), which builds the started screen and returns the URL its WebView loaded.
 */
package com.gardenor.ccgsocle.delegates

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.batch.android.Batch
import com.batch.android.BatchTagCollectionsFetchListener
import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.login
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity
import com.gardenor.ccgsocle.activities.webview.SignInWebViewActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.time.Duration

/** The home's drawer: its header for a logged-out and a logged-in user, the pages it opens, and the back key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DrawerDelegateTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        Screens.start(app)
        // Each test starts logged out, and tearDown logs out again so the next test does too.
        Screens.logout()
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** The home's listeners go with it, and later tests start from no account. */
    @After
    fun tearDown() {
        closeScreens()
        Screens.logout()
    }

    private fun closeScreens() {
        // Pausing, stopping and destroying runs each home's teardown so its listeners go. Clearing
        // the list makes a second call do nothing.
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
    }

    private fun home(locality: String): MainHomeActivity {
        // The locality list is always fetched with P0787. The argument only picks which of its
        // localities becomes current, as A17 does below.
        val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
        LocalityManager.get().setLocalityList(localities.toMutableList())
        LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(locality))
        // setup() drives the home to the resumed state, and its controller is kept for
        // closeScreens.
        return Robolectric.buildActivity(MainHomeActivity::class.java).setup().also { screens += it }.get()
    }

    private val Activity.header: View get() = findViewById<NavigationView>(R.id.easy_navigation_view).getHeaderView(0)

    /** The page that the web screen started by the intent loads. */
    private fun <T : Activity> pageOf(type: Class<T>, intent: Intent): String {
        // Checks the type of the started screen before building it from the same intent.
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        return shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun theHeaderShowsTheLoginButtonsOrTheAccount() {
        // Logged out, the header must hold exactly these three texts, in this order.
        assertEquals(listOf("Connectez-vous pour accéder à vos informations", "Se connecter", "Inscription"), texts(home("P0787").header))
        // The first home is closed before logging in, so only the logged-in home remains.
        closeScreens()

        Screens.login("marie.dupont@example.com", "Lumiere-33")
        assertTrue(texts(home("P0787").header).containsAll(listOf("Marie Dupont", "marie.dupont@example.com")))
    }

    @Test
    fun whereTheTheaterHasASignInPageTheSignupOpensIt() {
        // Per the test's name, A17's theater has its own sign-in page, and the signup button must
        // open it in SignInWebViewActivity.
        val activity = home("A17")
        activity.header.findViewById<View>(R.id.signup_button).performClick()

        val page = pageOf(SignInWebViewActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertTrue(page, page.matches(Regex("http://127\\.0\\.0\\.1:\\d+/www\\.cinema\\.example/inscription/\\?app=android&app=1")))
    }

    @Test
    fun thePrivacyPolicyOpensFromTheDrawer() {
        val activity = home("P0787")
        activity.findViewById<NavigationView>(R.id.easy_navigation_view).menu.performIdentifierAction(R.id.privacy, 0)

        val page = pageOf(DrawerWebViewActivity::class.java, shadowOf(activity).nextStartedActivity)
        // The privacy page is a bundled asset, and the next assertion confirms the file is in the
        // assets.
        assertEquals("file:///android_asset/legal/privacy_fr.html", page)
        assertTrue(app.assets.list("legal")!!.contains("privacy_fr.html"))
    }

    @Test
    fun theConsentSettingsOptBatchInOrOut() {
        val activity = home("P0787")
        fun consent(): AlertDialog {
            activity.findViewById<NavigationView>(R.id.easy_navigation_view).menu.performIdentifierAction(R.id.consent, 0)
            // Idling lets the dialog be shown before it is read as the latest dialog.
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        fun save(dialog: AlertDialog) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        var dialog = consent()
        assertEquals(listOf("Google (publicité personnalisée)", "Batch (notifications)"), texts(dialog.listView))
        // Saving with no item checked must opt Batch out.
        save(dialog)
        assertTrue(Batch.isOptedOut(app))

        dialog = consent()
        // Checking the second item, Batch, and saving must opt Batch back in.
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        save(dialog)
        assertFalse(Batch.isOptedOut(app))
        // The checks sit inside the listener: on success, the favourite_theaters collection must
        // hold these two theater names, and onError throws.
        Batch.User.fetchTagCollections(app, object : BatchTagCollectionsFetchListener {
            override fun onSuccess(collections: Map<String, Set<String>>) = assertEquals(setOf("Cinéma Le Français Bordeaux", "Cinéma Mérignac"), collections["favourite_theaters"])
            override fun onError() = throw AssertionError()
        })
        // A newly opened dialog must still show the Batch item checked, so the choice was kept.
        assertTrue(consent().listView.isItemChecked(1))
    }

    @Test
    fun theBackKeyClosesTheOpenDrawerAndTheHomeStays() {
        val activity = home("P0787")
        val drawer = activity.findViewById<DrawerLayout>(R.id.easy_drawer_layout)
        // Passing false opens the drawer at once, without the animation.
        drawer.openDrawer(GravityCompat.START, false)
        val decor = activity.window.decorView
        val time = SystemClock.uptimeMillis()
        // A down and an up event with the same time form one back press, dispatched through the
        // window's decor view.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) decor.dispatchKeyEvent(KeyEvent(time, time, action, KeyEvent.KEYCODE_BACK, 0))

        // The drawer slides shut as the frames are drawn.
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // 60 steps of 16 ms give about a second of simulated time, each followed by a draw into an
        // off-screen bitmap.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); decor.draw(frame) }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The drawer consumed the back key, so the home must not be finishing.
        assertFalse(activity.isFinishing)
    }
}
