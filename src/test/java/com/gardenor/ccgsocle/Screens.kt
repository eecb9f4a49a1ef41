package com.gardenor.ccgsocle

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.util.network.isNetworkConnected
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's screens against the cinema API stand-in: the device online on Wi-Fi, the SDK started,
 * and the texts that a screen shows.
 */
object Screens {

    fun start(context: Context) {
        online(context)
        SdkStandIn.start(context)
        // The app's preferences outlive a test here (an earlier test's locality would be current).
        context.getSharedPreferences("CCG_Prefs", Context.MODE_PRIVATE).edit().clear().commit()
        reset(LocalityManager::class.java, "mInstance")
        LocalityManager.get().init(context)
    }

    /** The singleton that a former test left is dropped. */
    private fun reset(type: Class<*>, field: String) = type.getDeclaredField(field).run { isAccessible = true; set(null, null) }

    private fun online(context: Context) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        reset(Class.forName("com.gardenor.util.network.internal.ConnectivityHelper"), "INSTANCE")
        context.isNetworkConnected()
    }

    /** Activities are shown on the device's display (Robolectric gives an activity a context without one, where the scanner reads the screen's width). */
    fun showOnDisplay(app: android.app.Application) = app.registerActivityLifecycleCallbacks(object : com.gardenor.util.application.DefaultLifecycleCallbacksAdapter() {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
            val context = Class.forName("android.app.ContextImpl")
            context.getDeclaredField("mContextType").apply { isAccessible = true }
                .setInt(activity.baseContext, context.getDeclaredField("CONTEXT_TYPE_ACTIVITY").apply { isAccessible = true }.getInt(null))
        }
    })

    /**
     * An activity started with scene-transition options gets them before it starts, as Android's
     * activity thread hands them on: it then runs its window's enter transition with the caller.
     */
    fun <T : Activity> withSceneTransition(controller: org.robolectric.android.controller.ActivityController<T>, options: android.os.Bundle?) = controller.apply {
        android.app.ActivityOptions.fromBundle(options)?.sceneTransitionInfo?.let {
            Activity::class.java.getDeclaredField("mSceneTransitionInfo").apply { isAccessible = true }.set(get(), it)
        }
    }

    /** The visible texts of the activity's window, in the order of the view tree. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view and all the views under it, in the order of the view tree. */
    fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Waits until the activity shows the text. */
    fun waitForText(activity: Activity, text: String) = SdkStandIn.waitFor { text in texts(activity) }

    /** Clicks the visible view showing the text. */
    fun click(activity: Activity, text: String) {
        find(activity.window.decorView, text)!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> clickable(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(view: View): View = if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    /** No one is logged in, and the app's own token that the logout asks for is back (it cannot come after a login). */
    fun logout() {
        CCGApi.token = null
        UserManager.logout()
        SdkStandIn.waitFor { CCGApi.token != null }
    }
}

/** Logs in as the login screen does, and waits until the account is loaded. */
fun Screens.login(email: String, password: String) {
    com.gardenor.ccgsocle.data.UserManager.connectWithEmail(email, password, 478, false)
    SdkStandIn.waitFor { com.gardenor.ccgsocle.data.UserManager.user?.email == email }
}

/** The first web view of the activity. */
fun Screens.webView(activity: Activity): android.webkit.WebView = views(activity.window.decorView).filterIsInstance<android.webkit.WebView>().first()

/**
 * The browser engine's part: fetches the page that the web view was asked for (sending the form, if
 * any, and following its redirection), then tells the web view's client that it has loaded.
 */
fun Screens.loadPage(webView: android.webkit.WebView, url: String = shadowOf(webView).lastLoadedUrl, form: String? = null): String {
    val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    if (form != null) connection.apply { doOutput = true }.outputStream.use { it.write(form.toByteArray()) }
    connection.inputStream.use { it.readBytes() }
    val loaded = connection.url.toString()
    shadowOf(webView).webViewClient.onPageStarted(webView, loaded, null)
    shadowOf(webView).webViewClient.onPageFinished(webView, loaded)
    return loaded
}

/**
 * An order made at the stand-in's reservation page without an account (two seats tomorrow at the
 * first showtime of Bordeaux), read from its ticket page as the app does.
 */
fun Screens.orderWithoutAccount(): com.bratadex.model.interfaces.IApiResultOrderTicket {
    val showtime = java.time.LocalDate.now().plusDays(1).toEpochDay() * 1000
    val page = java.net.URL("${System.getProperty("cinema.api.url")}www.cinema.example/reservation/$showtime").openConnection() as java.net.HttpURLConnection
    page.apply { doOutput = true }.outputStream.use { it.write("Plein tarif=2".toByteArray()) }
    page.inputStream.use { it.readBytes() }
    val theater = com.google.gson.Gson().fromJson("""{"code":"P0787","name":"Cinéma Le Français Bordeaux"}""", com.gardenor.local_sdk.model.`object`.CCGTheater::class.java)
    return com.gardenor.local_sdk.api.classic.ccg.CCGObservableCache.get().getTicket(page.url.toString(), null, theater).await()
}

/** The theater or agglomeration picked as the current locality, as the selector does. */
fun Screens.pick(code: String) {
    LocalityManager.get().setLocalityList(com.gardenor.local_sdk.api.classic.ApiObservableCache.localities(com.bratadex.model.ApiRequestParams().apply { theaterCode = "P0787" }).await().localities)
    LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode(code))
}
