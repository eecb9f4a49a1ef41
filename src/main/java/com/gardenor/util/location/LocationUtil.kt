/*
 * Reports whether location can be found: true if the GPS or network provider is enabled, false
 * when no LocationManager is returned.
 */
@file:JvmName("LocationUtil")

package com.gardenor.util.location

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat

fun Context.isGPSActivated(): Boolean {
    return ContextCompat.getSystemService(this, LocationManager::class.java)?.run {
        isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } ?: false
}
