package com.gardenor.core.ads.prebid

import android.content.Context

import androidx.preference.PreferenceManager
import androidx.startup.Initializer

import com.gardenor.core.ads.google.R

import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

class PrebidInitializer : Initializer<Unit> {

    companion object {
        const val PREBID_GDPR_KEY = "Prebid_GDPR"

        /** Notified once the SDK initialisation completes, then cleared */
        val sdkInitialisationListener = mutableListOf<SdkInitializationListener>()

        /** Set once the initialisation has completed, or once it is known that it will never run */
        var sdkInitialisationDone = false
    }

    override fun create(context: Context) {
        // The custom server takes precedence over the default host; a blank URL skips host setup
        // but still sets the timeout and starts the SDK.
        if (context.resources.getBoolean(R.bool.core_ads_nexx360_enabled)) {
            val customServerURL = context.getString(R.string.core_ads_nexx360_server_url)
            if (customServerURL.isNotBlank()) {
                fixPrebidMigration(context)

                val accountId = context.getString(R.string.core_ads_prebid_account_id)
                PrebidMobile.setPrebidServerAccountId(accountId)
                PrebidMobile.setPrebidServerHost(Host.createCustomHost(customServerURL))
            }
        } else if (context.resources.getBoolean(R.bool.core_ads_prebid_enable)) {
            val accountId = context.getString(R.string.core_ads_prebid_account_id)
            if (accountId.isNotBlank()) {
                fixPrebidMigration(context)
                PrebidMobile.setPrebidServerAccountId(accountId)
                PrebidMobile.setPrebidServerHost(Host.RUBICON)
            }
        } else {
            // With both flags off the SDK is never initialised.
            sdkInitialisationDone = true
            return
        }
        PrebidMobile.setTimeoutMillis(context.resources.getInteger(R.integer.core_ads_prebid_timeout))

        // The list is notified once and then cleared; later requests read sdkInitialisationDone.
        PrebidMobile.initializeSdk(context) { status ->
            sdkInitialisationDone = true
            sdkInitialisationListener.forEach { it.onInitializationComplete(status) }
            sdkInitialisationListener.clear()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Converts a GDPR preference stored as a boolean into its string form ("1" / "0").
     */
    private fun fixPrebidMigration(context: Context) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences.contains(PREBID_GDPR_KEY)) {
            // Check whether previous value will throw a ClassCast
            try {
                sharedPreferences.getString(PREBID_GDPR_KEY, null)
            } catch (ex: ClassCastException) {
                // A stored true becomes "1" and false becomes "0", so later string reads of the
                // key succeed.
                val previousValue = sharedPreferences.getBoolean(PREBID_GDPR_KEY, false)
                sharedPreferences.edit()
                    .putString(PREBID_GDPR_KEY, if (previousValue) "1" else "0")
                    .apply()
            }
        }
    }
}
