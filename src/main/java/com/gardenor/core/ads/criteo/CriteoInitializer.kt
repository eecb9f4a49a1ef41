/*
 * When the Criteo flag resource is on and a non-blank publisher id is configured, this builds
 * Criteo ad units from three string-array resources at app start-up and passes them, with the id,
 * to the Criteo adapter. Otherwise it does nothing. It declares no initializer that must run
 * first.
 */
package com.gardenor.core.ads.criteo

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.criteo.publisher.model.AdUnit
import com.criteo.publisher.model.BannerAdUnit
import com.criteo.publisher.model.InterstitialAdUnit
import com.criteo.publisher.model.NativeAdUnit
import com.gardenor.core.ads.criteo.adapters.EasyCriteoAdapter
import com.gardenor.core.ads.google.R
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs

@Suppress("unused")
class CriteoInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        if (!context.resources.getBoolean(R.bool.core_ads_criteo_enable)) return

        @Suppress("LocalVariableName")
        val CRITEO_PUBLISHER_ID: String? = context.getString(R.string.core_ads_criteo_publisher_id).takeIf { !it.isBlank() }
        if (CRITEO_PUBLISHER_ID != null) {
            val adUnits = mutableListOf<AdUnit>()
            // Each banner id yields one unit per size in the combined tablet and smartphone lists,
            // so 2 ids and 5 sizes give 10 banner units.
            val sizes = EasyDfpArgs.defaultTabletBannerAdSizes + EasyDfpArgs.defaultSmartphoneBannerAdSizes
            context.resources.getStringArray(R.array.core_ads_criteo_banner_ad_units).forEach { id ->
                adUnits.addAll(sizes.map { BannerAdUnit(id, com.criteo.publisher.model.AdSize(it.width, it.height)) })
            }
            context.resources.getStringArray(R.array.core_ads_criteo_interstitial_ad_units).forEach { id ->
                adUnits.add(InterstitialAdUnit(id))
            }
            context.resources.getStringArray(R.array.core_ads_criteo_native_ad_units).forEach { id ->
                adUnits.add(NativeAdUnit(id))
            }
            // The cast assumes the application context is an Application instance.
            EasyCriteoAdapter.init(context.applicationContext as Application, CRITEO_PUBLISHER_ID, adUnits)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
