/*
 * Keeps one process-wide record of the current network state and pushes changes to registered
 * listeners. Subclasses detect network changes and call setNetworkInfo, which stores the value in
 * a StateFlow and then notifies listeners. The shared helpers here add the cellular generation and
 * operator name when the permission and phone type allow it. The instance is created lazily by get
 * and holds only the application context.
 */
package com.gardenor.util.network.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.PHONE_TYPE_GSM
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.gardenor.util.network.NetworkInfo
import com.gardenor.util.network.OnConnectedStatusChangedListener
import com.gardenor.util.network.OnNetworkInfoChangedListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal sealed class ConnectivityHelper protected constructor(context: Context) {

    /**
     * The application context is kept so that the singleton holds no Activity.
     */
    protected val appContext: Context = context.applicationContext
    protected val connectivityManager: ConnectivityManager? = appContext.getSystemService()
    protected val telephonyManager: TelephonyManager? = appContext.getSystemService()

    /**
     * Stays NO_NETWORK until a subclass reports the first state.
     */
    private val _networkInfo = MutableStateFlow(NetworkInfo.NO_NETWORK)
    val networkInfo: StateFlow<NetworkInfo> get() = _networkInfo
    private val infoListeners = mutableListOf<OnNetworkInfoChangedListener>()
    private val statusListeners = mutableListOf<OnConnectedStatusChangedListener>()

    /**
     * Returns the raw telephony network type. It is null when there is no TelephonyManager, and it
     * is called only after the permission check in getNetworkClass.
     */
    protected abstract fun getNetworkType(): Int?

    fun setNetworkInfo(networkInfo: NetworkInfo) {
        // The flow value is written before any listener runs, so listeners that read networkInfo
        // see the new state. Info listeners fire only when the whole value differs, and status
        // listeners fire only when connected flips. Moving from connected Wi-Fi to connected
        // mobile therefore notifies the first set but not the second.
        val oldValue = _networkInfo.value
        _networkInfo.value = networkInfo
        if (oldValue != networkInfo) {
            infoListeners.forEach { it.onNetworkInfoChanged(networkInfo) }
        }
        if (oldValue.connected != networkInfo.connected) {
            statusListeners.forEach { it.onConnectedStatusChanged(networkInfo.connected) }
        }
    }

    fun addOnNetworkInfoChangedListener(listener: OnNetworkInfoChangedListener) {
        infoListeners.add(listener)
    }

    fun removeOnNetworkInfoChangedListener(listener: OnNetworkInfoChangedListener) {
        infoListeners.remove(listener)
    }

    fun addOnConnectedStatusChangedListener(listener: OnConnectedStatusChangedListener) {
        statusListeners.add(listener)
    }

    fun removeOnConnectedStatusChangedListener(listener: OnConnectedStatusChangedListener) {
        statusListeners.remove(listener)
    }

    /**
     * Null unless the phone type is GSM.
     */
    protected fun getOperatorName() = telephonyManager?.takeIf { it.phoneType == PHONE_TYPE_GSM }?.networkOperatorName

    private val hasPhoneStatePermission get() = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    protected fun getNetworkClass() = when {
        // Null without READ_PHONE_STATE, and also when the type is not listed in toNetworkClass.
        hasPhoneStatePermission -> getNetworkType()?.toNetworkClass()
        else -> null
    }

    /**
     * For example, NETWORK_TYPE_LTE maps to 4G and NETWORK_TYPE_HSPA maps to 3G. Unlisted types
     * give null.
     */
    private fun Int.toNetworkClass(): String? = when (this) {
        NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> "2G"
        NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA,
        NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> "3G"
        NETWORK_TYPE_LTE -> "4G"
        else -> null
    }

    companion object {

        @Volatile
        private var INSTANCE: ConnectivityHelper? = null

        /**
         * Double-checked locking: the volatile read avoids the lock once INSTANCE is set, and the
         * second check inside synchronized lets only one implementation be created. Later calls
         * ignore the context they pass.
         */
        @JvmStatic
        fun get(context: Context): ConnectivityHelper = INSTANCE
            ?: synchronized(ConnectivityHelper::class.java) {
                INSTANCE ?: createImplementation(context).also { INSTANCE = it }
            }

        /**
         * Android 12 and above get ConnectivityHelper31, and older versions get
         * ConnectivityHelper24.
         */
        private fun createImplementation(context: Context) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> ConnectivityHelper31(context)
            else -> ConnectivityHelper24(context)
        }
    }
}
