/*
 * Sits between an ad loader and a caller's listener, forwarding each callback to the config's
 * optional listener. A loaded native ad is first handed to the native ad view. With no listener in
 * the config, only setAd has any effect.
 */
package com.gardenor.core.ads.easy.nativead

import android.view.View

/**
 * Shows a loaded native ad in its [EasyAbstractNativeAd] and passes every event on to the
 * config's listener.
 */
class EasyAbstractNativeAdLoadListener<AdType>(
    private val config: EasyAbstractNativeAdConfig<*, AdType?>,
    private val nativeAd: EasyAbstractNativeAd<*, AdType, *, *>,
) : EasyNativeAdListener<AdType> {

    override fun onNativeAdLoaded(ad: AdType) {
        // setAd runs before the caller's onNativeAdLoaded, so the caller is notified only after
        // the ad has been given to the view.
        nativeAd.setAd(ad)
        config.listener?.onNativeAdLoaded(ad)
    }

    override fun onBannerAdLoaded(bannerAd: View?) {
        config.listener?.onBannerAdLoaded(bannerAd)
    }

    override fun onNativeAdFailed(adType: String?, e: Exception?) {
        config.listener?.onNativeAdFailed(adType, e)
    }

    override fun onNoNativeToLoad() {
        config.listener?.onNoNativeToLoad()
    }

    override fun onAppEventReceived(name: String, info: String) {
        config.listener?.onAppEventReceived(name, info)
    }
}
