package com.gardenor.ccgsocle.utils

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import com.gardenor.ccgsocle.BaseMainApplication
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The app's DFP banners: their request (ad unit, position, keywords) and how a loaded banner sits
 * in its list.
 */
class BumbleAdManager {

    companion object {

        /**
         * The banner's position in the screen ("header"...) and its keywords go as custom targeting.
         */
        fun getDfpBannerArgs(adUnitId: String, position: String, activity: Activity?, keywords: List<String>?): EasyDfpBannerArgs {
            // A fresh builder for each banner, so targeting never carries over from one banner to
            // the next.
            val requestBuilder = AdManagerAdRequest.Builder()
            requestBuilder.addCustomTargeting("position", position)
            // Without keywords, the key is left out rather than sent empty.
            keywords?.let { requestBuilder.addCustomTargeting("keywords", it) }
            // Without an activity, the application context is used.
            return EasyDfpBannerArgs(activity ?: BaseMainApplication.instance, adUnitId, requestBuilder)
        }

        /**
         * A loaded banner is centred across its container.
         */
        fun setBannerDefaults(activity: Activity?, adView: AdManagerAdView) {
            (adView.layoutParams as? FrameLayout.LayoutParams)?.let {
                // Only applies under a FrameLayout; other parents' params are left alone. Setting
                // the params back makes the view lay out again.
                it.gravity = Gravity.CENTER_HORIZONTAL
                adView.layoutParams = it
            }
        }
    }
}
