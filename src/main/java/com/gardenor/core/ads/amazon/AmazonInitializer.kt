/*
 * Registers the Amazon ad SDK at app startup through androidx.startup, but only if a boolean
 * resource enables it and the app key resource is not blank; otherwise it returns without doing
 * anything.
 */
package com.gardenor.core.ads.amazon

import android.content.Context
import androidx.startup.Initializer
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.gardenor.core.ads.google.R

class AmazonInitializer : Initializer<Unit> {
    override fun create(context: Context) = registerAmazon(context)

    private fun registerAmazon(context: Context) {
        if (!context.resources.getBoolean(R.bool.core_ads_amazon_enable)) return

        val key = context.getString(R.string.core_ads_amazon_app_key).takeIf { it.isNotBlank() } ?: return
        AdRegistration.getInstance(key, context)
        // Once registered, bids are routed to Google Ad Manager, with MRAID 1.0 to 3.0 creatives
        // under a custom policy.
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
