/*
 * Gives subclasses a Wi-Fi name lookup that returns the SSID from WifiManager's current connection
 * info. The result is null when ACCESS_WIFI_STATE is not granted or when no WifiManager is
 * available.
 */
package com.gardenor.util.network.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService

internal abstract class ConnectivityHelperBase(context: Context) : ConnectivityHelper(context) {

    private val wifiManager: WifiManager? = appContext.getSystemService()

    private val hasWifiStatePermission get() = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_WIFI_STATE) == PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    protected fun getWifiName() = when {
        hasWifiStatePermission -> wifiManager?.connectionInfo?.ssid
        else -> null
    }
}
