/*
 * Turns the callback-style banner and native-ad loaders into cold flows. Each collection starts
 * one load and sends every listener callback as an event on the flow's channel. The flow stays
 * open until the collector cancels.
 */
package com.gardenor.core.ads.util

import android.view.View
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdClickListener
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.views.EasyBannerContainer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

public fun EasyBannerContainer.loadBanners(
    vararg args: EasyBannerArgs
): Flow<BannerEvent> = callbackFlow {
    this@loadBanners.loadBanners(
        object : EasyBannerListener {
            override fun onBannerLoaded(bannerView: View) {
                // trySend never suspends, so an event is dropped rather than blocking the callback
                // if the channel is full or closed.
                trySend(BannerEvent.Load(bannerView))
            }

            override fun onNoBannerToLoad(bannerView: View?) {
                // The possibly null view is not carried into NoBanner.
                trySend(BannerEvent.NoBanner)
            }

            override fun onBannerError(bannerView: View, e: Throwable?) {
                trySend(BannerEvent.Error(bannerView, e))
            }

            override fun onBannerClicked(bannerView: View) {
                trySend(BannerEvent.Click(bannerView))
            }

            override fun onBannerEvent(bannerView: View, name: String, info: String) {
                trySend(BannerEvent.Event(bannerView, name, info))
            }
        },
        *args
    )

    // Suspends until the collector cancels. Without this, callbackFlow fails once the block
    // returns. No cleanup block is given here.
    awaitClose()
}

//region Native Ads
public fun <T, U : Any> EasyNativeAdAdapter<T, U>.loadNativeAd(
    args: U,
    observeClick: Boolean = false
): Flow<NativeEvent<*>> = callbackFlow {
    this@loadNativeAd.loadNativeAd(
        args,
        object : EasyNativeAdListener<T> {
            override fun onNativeAdLoaded(ad: T) {
                trySend(NativeEvent.Load(ad))
            }

            override fun onBannerAdLoaded(bannerAd: View) {
                trySend(NativeEvent.BannerLoad(bannerAd))
            }

            override fun onNativeAdFailed(adType: String, e: Exception?) {
                trySend(NativeEvent.Error(adType, e))
            }

            override fun onNoNativeToLoad() {
                trySend(NativeEvent.NoNative)
            }

            override fun onAppEventReceived(name: String, info: String) {
                trySend(NativeEvent.Event(name, info))
            }
        },
        if (observeClick) object : EasyNativeAdClickListener {
            override fun onClicked() {
                trySend(NativeEvent.Click)
            }

            override fun onClosed() {
                trySend(NativeEvent.Closed)
            }
        } else null
    )

    // Keeps the native-ad flow open for later callbacks until the collector cancels.
    awaitClose()
}
//endregion
