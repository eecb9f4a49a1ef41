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

    /** The visible texts of the activity's window, in the order of the view tree. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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
