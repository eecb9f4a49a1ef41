/*
 * Loads native ads through the adapter for the app's configured ad server, and cleans up the ad
 * objects that adapter returns. For DFP, loading goes to a lazily created EasyDfpNativeAdAdapter.
 * A listener typed for NativeAd forwards each callback unchanged to the caller's Any-typed
 * listener. If Args has no dfp args, no load starts and the listener gets no callback.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.view.View

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.gardenor.core.ads.easy.AdServer
import com.gardenor.core.ads.easy.EasyAdManager
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdAdapter

internal class EasyAdManagerSwitchNativeAdapter(context: Context) : EasyNativeAdAdapter<Any, EasyAdManagerSwitchNativeAdapter.Args>(Args::class.java, Any::class.java) {

    private val dfpAdapter: EasyDfpNativeAdAdapter by lazy { EasyDfpNativeAdAdapter(context) }

    override fun doLoadNativeAd(adArgs: Args, listener: EasyNativeAdListener<Any>, clickListener: EasyNativeAdClickListener) {
        when (EasyAdManager.APP_AD_SERVER) {
            AdServer.DFP -> adArgs.dfp?.let {
                dfpAdapter.loadNativeAd(it, object : EasyNativeAdListener<NativeAd> {

                    override fun onNativeAdLoaded(ad: NativeAd?) = listener.onNativeAdLoaded(ad)

                    override fun onNativeAdFailed(message: String?, exception: Exception?) = listener.onNativeAdFailed(message, exception)

                    override fun onNoNativeToLoad() = listener.onNoNativeToLoad()

                    override fun onBannerAdLoaded(bannerAd: View) = listener.onBannerAdLoaded(bannerAd)

                    override fun onAppEventReceived(name: String, info: String) = listener.onAppEventReceived(name, info)

                }, clickListener)
            }
        }
    }

    /**
     * Claims DFP native ads and Ad Manager banner views, the types the DFP path can deliver.
     */
    override fun handlesAd(ad: Any?): Boolean = ad is NativeAd || ad is AdManagerAdView

    /**
     * A no-op; cleanup for the ads this adapter handles goes through destroy below.
     */
    override fun destroyAd(ad: Any) = Unit

    /**
     * DFP ad types go to the DFP adapter; anything else falls back to the base class.
     */
    override fun destroy(ad: Any?) = when (ad) {
        is NativeAd, is AdManagerAdView -> dfpAdapter.destroy(ad)
        else -> super.destroy(ad)
    }

    class Args(val dfp: EasyDfpArgs? = null)
}
