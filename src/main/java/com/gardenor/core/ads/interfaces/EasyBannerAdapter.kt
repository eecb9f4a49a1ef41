package com.gardenor.core.ads.interfaces

import android.content.res.Configuration
import android.view.View

import com.gardenor.core.ads.test.AdsIdlingResource

/**
 * Basic adapter that knows how to load banners for a supported ad, and optionally how to handle
 * configuration changes.
 */
abstract class EasyBannerAdapter<V : View, A : EasyBannerArgs>(
    protected val bannerClass: Class<V>,
    protected val argsClass: Class<A>
) : EasyAdAdapter {

    /**
     * Checks whether this adapter can handle rendering a banner in the given [view].
     */
    open fun handlesBanner(view: View?): Boolean = bannerClass.isInstance(view)

    /**
     * Checks whether this adapter can handle loading a banner with the given [args].
     */
    open fun handlesArgs(args: EasyBannerArgs?): Boolean = argsClass.isInstance(args)

    /**
     * Starts loading the ad associated to [adArgs] into the given [bannerView].
     * The [listener] will be called when the banner has been loaded, or if an error occurs.
     */
    fun loadBanner(bannerView: V, adArgs: A, listener: EasyBannerListener?) {
        // Every load is registered as pending so test idling waits for it; each path below that
        // ends the load must report it finished, or tests hang.
        AdsIdlingResource.onAdStartedToLoad(bannerView)
        // The wrapper is never null even when listener is, so subclasses always get callbacks that
        // clear the pending state.
        doLoadBanner(bannerView, adArgs, object : EasyBannerListener {
            override fun onBannerLoaded(bannerView: View) {
                AdsIdlingResource.onAdFinishedLoading(bannerView)
                listener?.onBannerLoaded(bannerView)
            }

            // The view may be null here, so the finished report is made against whatever view the
            // adapter passes back.
            override fun onNoBannerToLoad(view: View?) {
                AdsIdlingResource.onAdFinishedLoading(view)
                listener?.onNoBannerToLoad(view)
            }

            // Errors do not mark the load finished here; an adapter that only reports an error
            // leaves the banner pending until it is closed or destroyed.
            override fun onBannerError(bannerView: View, e: Throwable?) {
                listener?.onBannerError(bannerView, e)
            }

            override fun onBannerClicked(bannerView: View) {
                listener?.onBannerClicked(bannerView)
            }

            override fun onBannerEvent(bannerView: View, name: String, info: String) {
                listener?.onBannerEvent(bannerView, name, info)
            }
        })
    }

    /**
     * Closes the ad within the [bannerView].
     * The default implementation sets the [View.GONE] visibility on [bannerView].
     */
    open fun closeBanner(bannerView: V) {
        // Hiding alone is not enough for tests: the load is also marked finished so a closed
        // banner never leaves idling blocked.
        bannerView.visibility = View.GONE
        AdsIdlingResource.onAdFinishedLoading(bannerView)
    }

    /**
     * Called when the [bannerView] is being destroyed.
     */
    open fun onDestroy(bannerView: V) {
        // Marks the load finished in case no callback arrived before destruction.
        AdsIdlingResource.onAdFinishedLoading(bannerView)
    }

    /**
     * Starts loading the ad associated to [adArgs] into the given [bannerView], and notifies the
     * [listener] when the banner has been loaded, or if an error occurs.
     */
    protected abstract fun doLoadBanner(bannerView: V, adArgs: A, listener: EasyBannerListener)

    /**
     * Notifies the adapter that the [newConfig] for the [bannerView] has changed.
     */
    open fun onConfigurationChanged(bannerView: V, newConfig: Configuration) {}
}
