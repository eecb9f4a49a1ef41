/*
 * Context extensions exposing network state from ConnectivityHelper's networkInfo StateFlow.
 * Snapshot getters read its current value, and LiveData variants convert the flow. Connection
 * variants map each NetworkInfo to its connected flag. Listener add and remove calls are forwarded
 * to the helper.
 */
@file:JvmName("ConnectivityUtil")

package com.gardenor.util.network

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.gardenor.util.network.internal.ConnectivityHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

//region Network Info

const val MOBILE = 0
const val WIFI = 1
const val OTHER = 2
/**
 * NONE is NetworkInfo's default networkType, so a default NetworkInfo reports no network.
 */
const val NONE = 3


fun Context.getNetworkInfoState(): StateFlow<NetworkInfo> {
    return ConnectivityHelper.get(this).networkInfo
}

fun Context.getNetworkInfo(): NetworkInfo {
    return getNetworkInfoState().value
}

/**
 * Returns the same value as getNetworkInfo, only typed as nullable; here it is never null.
 */
fun Context.getFullNetworkInfo(): NetworkInfo? {
    return getNetworkInfo()
}

fun Context.getLiveNetworkInfo(): LiveData<NetworkInfo> {
    // The LiveData collects the flow only while it has active observers.
    return getNetworkInfoState().asLiveData()
}

fun Context.addOnNetworkInfoChangedListener(listener: OnNetworkInfoChangedListener) {
    ConnectivityHelper.get(this).addOnNetworkInfoChangedListener(listener)
}

fun Context.removeOnNetworkInfoChangedListener(listener: OnNetworkInfoChangedListener) {
    ConnectivityHelper.get(this).removeOnNetworkInfoChangedListener(listener)
}

//endregion

//region Network Connectivity


fun Context.getNetworkConnectionState(): Flow<Boolean> {
    // Can emit the same Boolean twice in a row: two different NetworkInfo values with an equal
    // connected flag both pass through map.
    return getNetworkInfoState().map { info -> info.connected }
}

fun Context.isNetworkConnected(): Boolean {
    return getNetworkInfo().connected
}

fun Context.getLiveNetworkConnected(): LiveData<Boolean> {
    return getNetworkConnectionState().asLiveData()
}

fun Context.addOnConnectedStatusChangedListener(listener: OnConnectedStatusChangedListener) {
    ConnectivityHelper.get(this).addOnConnectedStatusChangedListener(listener)
}

fun Context.removeOnConnectedStatusChangedListener(listener: OnConnectedStatusChangedListener) {
    ConnectivityHelper.get(this).removeOnConnectedStatusChangedListener(listener)
}

val Context.connected: Boolean
    get() = isNetworkConnected()

//endregion
