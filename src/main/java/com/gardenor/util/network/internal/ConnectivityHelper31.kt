package com.gardenor.util.network.internal

import android.annotation.TargetApi
import android.content.Context
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build

/**
 * Uses the WifiInfo in transportInfo; when it is absent or another type, the name is null.
 */
@TargetApi(Build.VERSION_CODES.S)
internal open class ConnectivityHelper31(context: Context) : ConnectivityHelper24(context) {

    // The SSID is read from the WifiInfo carried by the capabilities' transport info
    override fun NetworkCapabilities.getWifiName(): String? = (transportInfo as? WifiInfo)?.ssid
}
