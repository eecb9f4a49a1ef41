/*
 * Loads Ad Manager banners into a caller's view and reports the outcome through an
 * EasyBannerListener, with every listener call posted to the main thread. doLoadBanner first picks
 * the view to load into, then attaches an AdListener. It then launches a coroutine that sets sizes
 * on the main thread, builds the request via EasyAdRequestAdapter on the Default dispatcher, and
 * loads on the main thread. The pending Job is kept in a view tag, so a newer load or onDestroy
 * cancels it. After a load, the size list is widened with either the prebid creative's exact size
 * or a scaled-down copy of the current size.
 */
package com.gardenor.core.ads.google.dfp.adapters

import com.gardenor.core.ads.google.cleanup
import com.gardenor.core.ads.google.hasUnitId
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AppEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.google.EmptyAdListener
import com.gardenor.core.ads.google.R
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.logging.AdLogging
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs
import com.gardenor.core.ads.interfaces.EasyBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.test.AdsIdlingResource
import com.gardenor.util.thread.postInMainThread
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

object EasyDfpBannerAdapter : EasyBannerAdapter<AdManagerAdView, EasyDfpBannerArgs>(AdManagerAdView::class.java, EasyDfpBannerArgs::class.java), CoroutineScope {
    @JvmStatic
    fun AdManagerAdView.addAdSizes(adSize: AdSize, args: EasyDfpArgs?) {
        // The given size goes first and these known sizes follow, because setAdSizes replaces the
        // whole list; for any other args type, only the given size remains.
        val knownAdSizes = when (args) {
            is EasyDfpBannerArgs -> args.adSizes.toTypedArray()
            is EasyDfpNativeArgs -> args.bannerAdSizes
            else -> emptyArray<AdSize>()
        }
        setAdSizes(adSize, *knownAdSizes)
    }

    @JvmStatic
    private fun getAdaptativeWidth(view: AdManagerAdView): Int {
        val displayMetrics = view.context.resources.displayMetrics
        // A view not yet laid out reports width 0, so the screen width is used instead; the result
        // is in dp, e.g. 720 px at density 2.0 gives 360.
        val width = view.width.takeIf { it != 0 } ?: displayMetrics.widthPixels
        return (width / displayMetrics.density).toInt()
    }

    @JvmStatic
    fun AdManagerAdView.adaptDirectBannerWidth(args: EasyDfpArgs?) {
        val adaptativeWidth = getAdaptativeWidth(this)
        val adSize = adSize
        // Only shrinks, keeping the aspect ratio: a 728x90 size with 360 dp available gives ratio
        // 8.09 and height 360/8.09 = 44, so 360x44 is added.
        if (adSize != null && adaptativeWidth > 0 && adSize.width > adaptativeWidth) {
            val ratio = adSize.width.toFloat() / adSize.height
            val height = (adaptativeWidth / ratio).toInt()
            addAdSizes(AdSize(adaptativeWidth, height), args)
        }
    }

    override fun doLoadBanner(
        bannerView: AdManagerAdView,
        adArgs: EasyDfpBannerArgs,
        listener: EasyBannerListener
    ) {
        // The view is reused when it has no unit id (one is assigned) or already has the same id.
        // Otherwise a new view takes its place, because the unit id of a view that already has one
        // is not reassigned here.
        val displayBanner = if (!bannerView.hasUnitId()) {
            bannerView.apply {
                adArgs.adUnitId?.let { adUnitId = it }
            }
        } else if (bannerView.adUnitId != adArgs.adUnitId) {
            AdManagerAdView(bannerView.context).also { adView ->
                adArgs.adUnitId?.let { adView.adUnitId = it }
                adView.layoutParams = bannerView.layoutParams
                    ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val parent = (bannerView.parent as? ViewGroup)
                // The new view is inserted at the old view's index before the old one is removed,
                // so sibling order is kept.
                parent?.addView(adView, parent.indexOfChild(bannerView))
                parent?.removeView(bannerView)
                AdsIdlingResource.onAdViewReplaced(bannerView, adView)
            }
        } else {
            bannerView
        }

        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadError: LoadAdError) {
                postInMainThread {
                    displayBanner.visibility = View.GONE
                    // No-fill is not reported as an error, but onNoBannerToLoad fires for every
                    // failure, and the view is hidden first.
                    if (loadError.code != AdRequest.ERROR_CODE_NO_FILL) {
                        listener.onBannerError(displayBanner, EasyDfpException(loadError))
                    }
                    listener.onNoBannerToLoad(displayBanner)
                }
            }

            override fun onAdOpened() {
                postInMainThread {
                    listener.onBannerClicked(displayBanner)
                }
            }

            override fun onAdLoaded() {
                displayBanner.appEventListener = AppEventListener { name, data ->
                    postInMainThread {
                        listener.onBannerEvent(displayBanner, name, data)
                    }
                }

                // Without a prebid adapter there is no creative size to look up, so the
                // direct-width adaptation is the only resize.
                if (adArgs.prebidAdapter == null) {
                    displayBanner.adaptDirectBannerWidth(adArgs) // Always adapt size since it's not done automatically
                    postInMainThread {
                        listener.onBannerLoaded(displayBanner)
                    }

                    return
                }

                // Get exact custom size of prebid creative to add to AdSizes
                AdViewUtils.findPrebidCreativeSize(displayBanner, object : AdViewUtils.PbFindSizeListener {
                    // The exact prebid creative size is added in front of the requested sizes so
                    // the view can render it.
                    override fun success(width: Int, height: Int) {
                        displayBanner.addAdSizes(AdSize(width, height), adArgs)
                        postInMainThread {
                            listener.onBannerLoaded(displayBanner)
                        }
                    }

                    override fun failure(error: PbFindSizeError) {
                        displayBanner.adaptDirectBannerWidth(adArgs) // Always adapt size since it's not done automatically
                        postInMainThread {
                            listener.onBannerLoaded(displayBanner)
                        }
                    }
                })
            }
        }
        displayBanner.adListener = adListener

        (displayBanner.getTag(R.id.banner_request_adapter_job) as? Job)?.cancel()
        // The previous request Job for this view was cancelled just above, so only the latest load
        // can reach loadAd.
        displayBanner.setTag(R.id.banner_request_adapter_job, launch {
            withContext(Dispatchers.Main.immediate) {
                if (adArgs.adSizes.isNotEmpty()) displayBanner.setAdSizes(*adArgs.adSizes.toTypedArray())
            }
            // Building the request runs on the scope's Default dispatcher, between the two
            // main-thread sections that touch the view.
            val request = EasyAdRequestAdapter.completeRequest(adArgs).build()
            withContext(Dispatchers.Main.immediate) {
                displayBanner.visibility = View.VISIBLE
                AdLogging.log(adArgs, request)
                displayBanner.loadAd(request)
            }
        })
    }

    /**
     * Swaps in no-op listeners, then removes the view and re-adds it at the same index in its
     * parent; a detached view is left where it is.
     */
    override fun closeBanner(bannerView: AdManagerAdView) {
        super.closeBanner(bannerView)
        bannerView.adListener = EmptyAdListener
        bannerView.appEventListener = null
        val parent = (bannerView.parent as? ViewGroup)
        val index = parent?.indexOfChild(bannerView) ?: -1
        if (index >= 0) {
            parent?.removeViewAt(index)
            parent?.addView(bannerView, index)
        }
    }

    /**
     * Cancels any in-flight request Job and clears the tag, so a later load starts with no stale
     * Job.
     */
    override fun onDestroy(bannerView: AdManagerAdView) {
        super.onDestroy(bannerView)
        bannerView.cleanup()
        (bannerView.getTag(R.id.banner_request_adapter_job) as? Job)?.cancel()
        bannerView.setTag(R.id.banner_request_adapter_job, null as? Job)
    }

    /**
     * The SupervisorJob keeps one failed load coroutine from cancelling the scope shared by every
     * banner.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
