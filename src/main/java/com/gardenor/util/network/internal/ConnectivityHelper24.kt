/*
 * Follows the system default network through a NetworkCallback and converts its capabilities into
 * the shared NetworkInfo. lastNetwork records the network being tracked, so updates and losses
 * reported for any other network are ignored.
 */
package com.gardenor.util.network.internal

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import com.gardenor.util.network.NetworkInfo

@TargetApi(Build.VERSION_CODES.N)
internal open class ConnectivityHelper24(context: Context) : ConnectivityHelperBase(context) {

    private var lastNetwork: Network? = null
    private val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // Capability updates for any network other than the tracked one are dropped.
            if (network == lastNetwork) {
                setNetworkInfo(networkCapabilities.toNetworkInfo())
            }
        }

        override fun onAvailable(network: Network) {
            lastNetwork = network
            setNetworkInfo(connectivityManager?.getNetworkCapabilities(network).toNetworkInfo())
        }

        override fun onUnavailable() {
            lastNetwork = null
            setNetworkInfo(NetworkInfo.NO_NETWORK)
        }

        override fun onLost(network: Network) {
            // Only losing the tracked network clears the state, so a late loss report for a
            // previous network has no effect.
            if (network == lastNetwork) onUnavailable()
        }
    }

    init {
        connectivityManager?.apply {
            // The active network is read before the callback is registered, so networkInfo is
            // filled at once instead of staying NO_NETWORK until the first callback.
            activeNetwork.also {
                lastNetwork = it
                setNetworkInfo(getNetworkCapabilities(it).toNetworkInfo())
            }
            registerDefaultNetworkCallback(connectivityCallback)
        }
    }

    override fun getNetworkType() = telephonyManager?.dataNetworkType

    /**
     * By default this is the WifiManager SSID from ConnectivityHelperBase. Subclasses may read it
     * from the capabilities instead.
     */
    protected open fun NetworkCapabilities.getWifiName() = this@ConnectivityHelper24.getWifiName()

    private fun NetworkCapabilities?.toNetworkInfo(): NetworkInfo = when (this) {
        null -> NetworkInfo.NO_NETWORK
        else -> {
            // Connected requires both the internet capability and validation, so a network that
            // has not been validated reports false.
            val connected = hasCapability(NET_CAPABILITY_INTERNET) && hasCapability(NET_CAPABILITY_VALIDATED)
            when {
                // Cellular is checked before Wi-Fi, so a network with both transports is reported
                // as mobile.
                hasTransport(TRANSPORT_CELLULAR) -> NetworkInfo(TYPE_MOBILE, getNetworkClass(), getOperatorName(), connected)
                hasTransport(TRANSPORT_WIFI) -> NetworkInfo(TYPE_WIFI, networkName = getWifiName(), connected = connected)
                // any other transport
                else -> NetworkInfo(2, connected = connected)
            }
        }
    }
}
