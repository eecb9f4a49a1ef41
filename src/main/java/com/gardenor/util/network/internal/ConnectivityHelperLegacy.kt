/*
 * Tracks connectivity through the CONNECTIVITY_ACTION broadcast instead of a network callback. The
 * platform NetworkInfo carried by each broadcast is mapped into the app's own NetworkInfo. The
 * platform class owns the short name here, so the app type is written fully qualified.
 */
package com.gardenor.util.network.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkInfo

internal class ConnectivityHelperLegacy(context: Context) : ConnectivityHelperBase(context) {

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing intent or extra becomes NO_NETWORK.
            setNetworkInfo(intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO).toNetworkInfo())
        }
    }

    init {
        connectivityManager?.also {
            // The state is seeded from the active network before the receiver is registered.
            // Without a ConnectivityManager no receiver is registered and the state stays
            // NO_NETWORK.
            setNetworkInfo(it.activeNetworkInfo.toNetworkInfo())
            context.registerReceiver(connectivityReceiver, IntentFilter(CONNECTIVITY_ACTION))
        }
    }

    override fun getNetworkType() = telephonyManager?.networkType

    private fun NetworkInfo?.toNetworkInfo(): com.gardenor.util.network.NetworkInfo = when (this) {
        null -> com.gardenor.util.network.NetworkInfo.NO_NETWORK
        else -> when (type) {
            // Here connected is the platform isConnected flag, with no validation check.
            TYPE_MOBILE -> com.gardenor.util.network.NetworkInfo(TYPE_MOBILE, getNetworkClass(), getOperatorName(), isConnected)
            TYPE_WIFI -> com.gardenor.util.network.NetworkInfo(TYPE_WIFI, networkName = getWifiName(), connected = isConnected)
            // any other network type
            else -> com.gardenor.util.network.NetworkInfo(2, connected = isConnected)
        }
    }
}
