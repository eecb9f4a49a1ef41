/*
 * Checks that the network helpers follow the default network reported through ConnectivityManager
 * callbacks. A Wi-Fi network with validated internet makes getNetworkInfo report connected Wi-Fi,
 * and losing it makes isNetworkConnected false. Each change reaches a listener registered on the
 * context. The callbacks are driven by hand through the Robolectric shadow.
 */
package com.gardenor.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.gardenor.util.network.internal.ConnectivityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ConnectivityUtilTest {

    /** The helper is a process-wide singleton: one made in an earlier test watches another context. */
    @Before
    fun forgetEarlierHelper() {
        // Nulling the static field by reflection works only while ConnectivityHelper keeps its
        // instance in a field named INSTANCE.
        ConnectivityHelper::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun networkStateFollowsTheDefaultNetworkAndTellsListeners() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivityManager = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val statuses = mutableListOf<Boolean>()
        // Registered before any callback fires, so it records both the connect and the loss.
        context.addOnConnectedStatusChangedListener { statuses += it }

        val wifi = ShadowNetwork.newInstance(42)
        connectivityManager.setNetworkCapabilities(wifi, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Every registered callback is told the network is available, as the system would report
        // it.
        connectivityManager.networkCallbacks.forEach { it.onAvailable(wifi) }
        assertEquals(NetworkInfo(WIFI, connected = true), context.getNetworkInfo())

        connectivityManager.networkCallbacks.forEach { it.onLost(wifi) }
        assertFalse(context.isNetworkConnected())
        assertEquals(listOf(true, false), statuses)
    }
}
