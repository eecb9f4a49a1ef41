/*
 * Loads Google Ad Manager native ads and, when asked, banner views from the same AdLoader,
 * reporting every result through the caller's listeners. doLoadNativeAd builds the loader on the
 * calling thread. It then completes the request in a Default-dispatcher coroutine and switches to
 * the main thread to log the request and start the load. destroy sends banner views to their own
 * cleanup and everything else to the base path. onDestroy cancels the scope, so a request still
 * being built never reaches loadAd.
 */
package com.gardenor.core.ads.google.dfp.nativead

import com.gardenor.core.ads.google.cleanup
import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AppEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdClickListener
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.logging.AdLogging
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs
import com.gardenor.util.thread.postInMainThread

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

class EasyDfpNativeAdAdapter(private val context: Context) : EasyNativeAdAdapter<NativeAd, EasyDfpArgs>(EasyDfpArgs::class.java, NativeAd::class.java), CoroutineScope {
    /**
     * SupervisorJob keeps one failed load coroutine from cancelling the others. Default keeps
     * request building off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    override fun doLoadNativeAd(adArgs: EasyDfpArgs, listener: EasyNativeAdListener<NativeAd>, clickListener: EasyNativeAdClickListener) {
        val adLoader = AdLoader.Builder(context, adArgs.adUnitId).apply {
            forNativeAd { listener.onNativeAdLoaded(it) }

            // Banners are requested only for native-specific args that ask for them and supply a
            // size list. Otherwise the loader only returns native ads.
            if (adArgs is EasyDfpNativeArgs) {
                if (adArgs.requestBanners() && adArgs.bannerAdSizes != null) {
                    forAdManagerAdView({ bannerAdView ->
                        if (adArgs.prebidAdapter == null) {
                            with(EasyDfpBannerAdapter) { bannerAdView.adaptDirectBannerWidth(adArgs) }
                        } else {
                            AdViewUtils.findPrebidCreativeSize(bannerAdView, object : AdViewUtils.PbFindSizeListener {
                                override fun success(width: Int, height: Int) = with(EasyDfpBannerAdapter) { bannerAdView.addAdSizes(AdSize(width, height), adArgs) }
                                override fun failure(error: PbFindSizeError) {
                                    with(EasyDfpBannerAdapter) { bannerAdView.adaptDirectBannerWidth(adArgs) }
                                }
                            })
                        }

                        listener.onBannerAdLoaded(bannerAdView)
                        // A listener is attached only when the view has none, so a view that
                        // already has one keeps it. Each event is posted to the main thread before
                        // it reaches the caller's listener.
                        if (bannerAdView.appEventListener == null) {
                            bannerAdView.appEventListener = AppEventListener { name, info ->
                                postInMainThread {
                                    listener.onAppEventReceived(name, info)
                                }
                            }
                        }
                    }, * adArgs.bannerAdSizes)
                }
            }

            withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load first reports the error tagged "Dfp", then signals that no
                    // native ad is available.
                    listener.onNativeAdFailed("Dfp", EasyDfpException(error))
                    listener.onNoNativeToLoad()
                }
                override fun onAdClicked() = clickListener.onClicked()
                override fun onAdClosed() = clickListener.onClosed()
            })
        }.build()

        // The request is completed inside this adapter's scope. If onDestroy has cancelled the
        // scope, the block does not run and the loader is never used.
        launch {
            val publisherAdRequest = EasyAdRequestAdapter.completeRequest(adArgs).build()

            withContext(Dispatchers.Main.immediate) {
                AdLogging.log(adArgs, publisherAdRequest)
                loadNativeAd(adLoader, publisherAdRequest)
            }
        }
    }

    fun loadNativeAd(adLoader: AdLoader, publisherAdRequest: AdManagerAdRequest) {
        adLoader.loadAd(publisherAdRequest)
    }

    /**
     * Claims banner views as well as native ads, because doLoadNativeAd can deliver either.
     */
    override fun handlesAd(ad: Any?) = ad is NativeAd || ad is AdManagerAdView

    override fun destroy(ad: Any?) {
        // Banner views are not NativeAd, so they bypass the typed base path. onAdDestroyed runs
        // before the view is cleaned up.
        if (ad is AdManagerAdView) {
            onAdDestroyed(ad)
            ad.cleanup()
        } else {
            super.destroy(ad)
        }
    }

    override fun destroyAd(ad: NativeAd) {
        ad.destroy()
    }

    override fun onDestroy() {
        // Base cleanup runs first, then the scope is cancelled, which stops any pending request
        // building and any later load launched from this adapter.
        super.onDestroy()
        cancel()
    }
}
