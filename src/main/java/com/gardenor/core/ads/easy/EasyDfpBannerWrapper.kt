/*
 * Drives an Ad Manager banner view. load() sets sizes and the ad unit, builds the request,
 * optionally lets a Prebid adapter complete it, then loads the ad. The view's listener hides the
 * view on failure. On success it resizes the view, either to the Prebid creative size found in the
 * loaded content or to the direct-banner width, and only then notifies the banner listener.
 * Because the callbacks read args and listener when they fire, a configure() between load and
 * callback changes what they use.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.logging.AdLogging
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

class EasyDfpBannerWrapper(context: Context) : EasyAdBannerWrapper<EasyDfpBannerArgs, AdManagerAdView>(context) {

    override fun getArgs(config: EasyAdBanner.Config) = config.dfp

    override val adView: AdManagerAdView = AdManagerAdView(context).apply {
        adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(EasyAdManager.LOG_TAG, "EasyAdMobBannerWrapper onAdFailedToLoad, errorCode ${errorText(error.code)}")
                // The view is hidden on failure; load() makes it visible again at the start of
                // each attempt.
                visibility = View.GONE
                listener?.onBannerError(view = this@apply, exception = EasyAdMobException(error))
            }

            override fun onAdLoaded() {
                Log.d(EasyAdManager.LOG_TAG, "EasyAdMobBannerWrapper onAdLoaded")
                // A Prebid adapter in the current args means the creative may come from Prebid, so
                // its real size must be read from the loaded content.
                val prebidAdapter = args?.prebidAdapter
                if (prebidAdapter != null) {
                    // If Prebid banner, the container will have width & height of prebid default size, we need update it to PS
                    AdViewUtils.findPrebidCreativeSize(
                        this@apply,
                        object : AdViewUtils.PbFindSizeListener {
                            override fun success(width: Int, height: Int) {
                                // with() brings EasyDfpBannerAdapter's extensions into scope for
                                // the view, and the listener hears of the load only after this
                                // resizing.
                                with(EasyDfpBannerAdapter) { this@apply.addAdSizes(AdSize(width, height), args) }
                                listener?.onBannerLoaded(view = this@apply)
                            }

                            override fun failure(error: PbFindSizeError) {
                                Log.d(EasyAdManager.LOG_TAG, "Prebid find size failure: $error")
                                // When no Prebid size is found, the view falls back to the same
                                // sizing as a direct banner.
                                with(EasyDfpBannerAdapter) { this@apply.adaptDirectBannerWidth(args) }
                                listener?.onBannerLoaded(view = this@apply)
                            }
                        },
                    )
                    // The size lookup reports back through its own listener, so returning here
                    // stops onBannerLoaded from firing a second time below.
                    return
                }
                // If no prebid banner, the container will have width & height of GoogleAds to use Adaptative Size setup.
                with(EasyDfpBannerAdapter) { this@apply.adaptDirectBannerWidth(args) }
                listener?.onBannerLoaded(view = this@apply)
            }

            override fun onAdOpened() {
                Log.d(EasyAdManager.LOG_TAG, "EasyAdMobBannerWrapper onAdClicked")
                listener?.onBannerClicked(view = this@apply)
            }
        }
    }

    /**
     * Set after the first load, so the ad unit id is applied once and later args with another id
     * keep the first. It is marked set even when the first args had a null id.
     */
    private var adUnitSet = false

    override fun load(args: EasyDfpBannerArgs) {
        @Suppress("RemoveExplicitSpreadOperator")
        adView.visibility = View.VISIBLE
        // An empty size list skips this call and the one below.
        if (args.adSizes.isNotEmpty()) {
            adView.setAdSizes(*args.adSizes.toTypedArray())
        }

        if (!adUnitSet) {
            (args.adUnitId)?.let(adView::setAdUnitId)
            adUnitSet = true
        }

        val adRequestBuilder = args.adRequestBuilder
        if (args.adSizes.isNotEmpty()) adView.setAdSizes(*args.adSizes.toTypedArray())

        val prebidAdapter: EasyPrebidAdapter? = args.prebidAdapter
        if (prebidAdapter == null) {
            // Without Prebid, the request is built, logged and loaded right away.
            val adRequest = adRequestBuilder.build()
            AdLogging.log(args, adRequest)
            adView.loadAd(adRequest)
        } else {
            // The Prebid adapter hands back the completed builder in a callback, so building,
            // logging and loading happen only once it has finished.
            prebidAdapter.completeRequest(adRequestBuilder, args) { completedAdRequestBuilder ->
                val adRequest = completedAdRequestBuilder.build()
                AdLogging.log(args, adRequest)
                adView.loadAd(adRequest)
            }
        }
    }

    /**
     * Converts the error code constants defined in AdRequest class to text
     */
    private fun errorText(errorCode: Int): String {
        // Only four codes get names; any other shows its number, so 99 gives "Unknown error code:
        // 99".
        return when (errorCode) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "ERROR_CODE_INTERNAL_ERROR"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "ERROR_CODE_INVALID_REQUEST"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "ERROR_CODE_NETWORK_ERROR"
            AdRequest.ERROR_CODE_NO_FILL -> "ERROR_CODE_NO_FILL"
            else -> "Unknown error code: $errorCode"
        }
    }
}
