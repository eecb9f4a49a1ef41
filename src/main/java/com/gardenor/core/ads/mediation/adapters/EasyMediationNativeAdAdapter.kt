package com.gardenor.core.ads.mediation.adapters

import android.content.Context
import android.view.View

import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdClickListener
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobNativeAdAdapter
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpNativeAdAdapter
import com.gardenor.core.ads.interfaces.EasyNativeArgs
import com.gardenor.core.ads.mediation.models.EasyMediationArgs

/**
 * Adapter that can load native ads from compatible providers.
 * Subclasses should override [createAdapters] and add the desired providers.
 * Instances of this class only handle [EasyMediationArgs].
 * For instance:
 *
 *     override fun createAdapters(context: Context): List<EasyNativeAdAdapter<*, *>> =
 *         listOf(EasyAdMobNativeAdAdapter(context))
 *
 * @see EasyMediationArgs
 */
open class EasyMediationNativeAdAdapter(context: Context) :
    EasyNativeAdAdapter<Any, EasyMediationArgs>(
        EasyMediationArgs::class.java,
        Any::class.java
    ) {

    /**
     * List of supported providers.
     */
    protected val adapters: List<EasyNativeAdAdapter<*, *>> by lazy { createAdapters(context) }

    /**
     * Yields the list of providers supported by the adapter.
     * Override this to add new adapters.
     */
    protected open fun createAdapters(context: Context): List<EasyNativeAdAdapter<*, *>> {
        return listOf(
            EasyAdMobNativeAdAdapter(context),
            EasyDfpNativeAdAdapter(context)
        )
    }

    override fun doLoadNativeAd(
        adArgs: EasyMediationArgs,
        listener: EasyNativeAdListener<Any>,
        clickListener: EasyNativeAdClickListener
    ) {
        // The args are tried as a fallback chain in order until one adapter yields an ad.
        loadNativeAd(adArgs.nativeArgs().asSequence(), listener, clickListener)
    }

    private fun loadNativeAd(
        adArgs: Sequence<EasyNativeArgs>,
        listener: EasyNativeAdListener<Any>,
        clickListener: EasyNativeAdClickListener
    ) {
        // An empty chain, including one exhausted by retries, ends with onNoNativeToLoad.
        if (adArgs.none()) {
            // If there are no more ads to load, notify the listener and quit.
            listener.onNoNativeToLoad()
            return
        }
        val arg = adArgs.first()
        // The first adapter whose handlesArgs accepts the argument wins, so list order in
        // createAdapters sets priority.
        val adapter = adapters.firstOrNull { it.handlesArgs(arg) }
        if (adapter == null) {
            // If the first ad is not supported, retry with the next one.
            loadNativeAd(adArgs.drop(1), listener, clickListener)
            return
        }
        @Suppress("UNCHECKED_CAST")
        (adapter as EasyNativeAdAdapter<Any, EasyNativeArgs>).loadNativeAd(arg, object : EasyNativeAdListener<Any> {
            override fun onBannerAdLoaded(bannerView: View?) {
                listener.onBannerAdLoaded(bannerView)
            }

            override fun onNativeAdLoaded(ad: Any) {
                listener.onNativeAdLoaded(ad)
            }

            // A failure neither reports to the listener nor moves to the next argument, so the
            // chain stops here without notification.
            override fun onNativeAdFailed(message: String?, t: Exception?) {
                // Failures are ignored.
            }

            // Only an empty result moves on to the next argument.
            override fun onNoNativeToLoad() {
                // If the first ad returned nothing, retry with the next one
                loadNativeAd(adArgs.drop(1), listener, clickListener)
            }

            override fun onAppEventReceived(name: String, info: String) {
                listener.onAppEventReceived(name, info)
            }
        }, clickListener)
    }

    override fun destroyAd(ad: Any) {
        // The ad is destroyed by the first adapter that reports it handles it; an ad no adapter
        // handles is left as is.
        adapters.firstOrNull { it.handlesAd(ad) }?.destroy(ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touching adapters here creates them through the lazy delegate if no load ever did.
        for (adapter in adapters) {
            adapter.onDestroy()
        }
    }

    private companion object {
        private const val TAG = "MediationNativeAdapter"
    }
}
