/*
 * Loads Google Ad Manager native ads, optionally alongside banner ad views, and forwards load
 * results, clicks, closes and app events to the caller's listeners. doLoadNativeAd builds the
 * AdLoader through createAdLoader. It then either loads the plain request at once or, when banners
 * with usable sizes are wanted, completes the request on a background coroutine and loads on the
 * main thread. The adapter is its own coroutine scope and cancels it in onDestroy, which stops any
 * request completion still running.
 */
package com.gardenor.core.ads.google.dfp.adapters

import com.gardenor.core.ads.google.cleanup
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdClickListener
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.logging.AdLogging
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs
import com.gardenor.util.thread.postInMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

/**
 * SupervisorJob keeps one failed launch from cancelling the other loads in this scope; work starts
 * on Dispatchers.Default.
 */
class EasyDfpNativeAdAdapter(context: Context)
    : EasyNativeAdAdapter<NativeAd, EasyDfpNativeArgs>(EasyDfpNativeArgs::class.java, NativeAd::class.java),
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {

    /**
     * Only the application context is kept, not the context passed in.
     */
    private val appContext = context.applicationContext

    override fun doLoadNativeAd(adArgs: EasyDfpNativeArgs, listener: EasyNativeAdListener<NativeAd>, clickListener: EasyNativeAdClickListener) {
        val adLoader = createAdLoader(adArgs, clickListener, listener)

        // The plain path runs when bannerAdSizes is null (the safe call yields null, and null !=
        // false is true), when no size is usable, or when banners aren't requested. For example,
        // sizes [AdSize(-1, -1)] leave nothing after the filter, so none() is true.
        if (adArgs.bannerAdSizes?.asSequence()?.filter { isUsableBannerSize(it) }?.none() != false || !adArgs.requestBanners()) {
            adArgs.adRequestBuilder.build().let {
                AdLogging.log(adArgs, it)
                adLoader.loadAd(it)
            }
        } else {
            // Completing the request runs off the main thread; loadAd is then switched to
            // Main.immediate, which skips a dispatch when already on main.
            launch {
                EasyAdRequestAdapter.completeRequest(adArgs).build().let {
                    AdLogging.log(adArgs, it)
                    withContext(Dispatchers.Main.immediate) {
                        adLoader.loadAd(it)
                    }
                }
            }
        }
    }

    /**
     * && binds tighter than ||, so fluid sizes pass whatever their dimensions; others need both
     * width and height at least zero.
     */
    private fun isUsableBannerSize(size: AdSize) = size.isFluid || size.width >= 0 && size.height >= 0

    private fun createAdLoader(
        args: EasyDfpNativeArgs,
        clickListener: EasyNativeAdClickListener,
        listener: EasyNativeAdListener<NativeAd>
    ): AdLoader {
        val builder = AdLoader.Builder(appContext, args.adUnitId)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // No-fill is not reported as a failure, but onNoNativeToLoad is called for
                    // every failed load.
                    if (adError.code != AdRequest.ERROR_CODE_NO_FILL) {
                        listener.onNativeAdFailed("DFP", EasyDfpException(adError))
                    }
                    listener.onNoNativeToLoad()
                }

                override fun onAdClicked() { clickListener.onClicked() }
                override fun onAdClosed() { clickListener.onClosed() }
            })
            .withNativeAdOptions(args.nativeAdOptions)
            .forNativeAd { nativeAd -> listener.onNativeAdLoaded(nativeAd) }

        // The !! below relies on this null check of bannerAdSizes.
        if (args.requestBanners() && args.bannerAdSizes != null) {
            builder.forAdManagerAdView({ bannerAdView ->
                if (args.prebidAdapter == null) {
                    with(EasyDfpBannerAdapter) { bannerAdView.adaptDirectBannerWidth(args) }
                } else {
                    // With Prebid, the found creative size is added to the view; if the lookup
                    // fails, the width is adapted directly instead. onBannerAdLoaded below does
                    // not wait for either callback.
                    AdViewUtils.findPrebidCreativeSize(bannerAdView, object : AdViewUtils.PbFindSizeListener {
                        override fun success(width: Int, height: Int) {
                            with(EasyDfpBannerAdapter) { bannerAdView.addAdSizes(AdSize(width, height), args) }
                        }

                        override fun failure(error: PbFindSizeError) {
                            with(EasyDfpBannerAdapter) { bannerAdView.adaptDirectBannerWidth(args) }
                        }
                    })
                }
                listener.onBannerAdLoaded(bannerAdView)

                // Attach an app event listener unless one is already set.
                if (bannerAdView.appEventListener == null) {
                    bannerAdView.appEventListener = AppEventListener { key, value ->
                        postInMainThread {
                            listener.onAppEventReceived(key, value)
                        }
                    }
                }
            }, *args.bannerAdSizes!!)
        }

        return builder.build()
    }

    override fun handlesAd(ad: Any?) = ad is NativeAd || ad is AdManagerAdView

    /**
     * Banner views are handled here with onAdDestroyed and cleanup; every other ad goes to the
     * base destroy.
     */
    override fun destroy(ad: Any?) {
        if (ad is AdManagerAdView) {
            onAdDestroyed(ad)
            (ad as BaseAdView).cleanup()
        } else {
            super.destroy(ad)
        }
    }

    override fun destroyAd(ad: NativeAd) = ad.destroy()

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope after the base teardown, stopping any pending request completion.
        cancel()
    }
}
