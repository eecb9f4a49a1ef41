/*
 * A FrameLayout hosts an Ad Manager banner and serves as one entry in an ad queue: activate()
 * calls load(), which either reports no banner or passes the banner view, the args and an internal
 * listener to EasyDfpBannerAdapter. The internal listener forwards each callback to the public
 * listener, and on no-banner or error it also calls the queue's fail listener. destroy() closes
 * the banner through the adapter, clears both listeners and then destroys the banner view.
 */
package com.gardenor.core.ads.parallax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.google.R
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.queue.EasyAdInQueue
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener

class EasyDfpParallaxBannerView : FrameLayout, EasyAdInQueue {

    var listener: EasyBannerListener? = null
    override var adInQueueFailListener: EasyAdInQueueFailListener? = null

    var args: EasyDfpBannerArgs? = null

    /**
     * The banner view is created and added as a child on first access, so even a destroy() with no
     * earlier load() creates and attaches it.
     */
    private val bannerView by lazy {
        AdManagerAdView(context).apply {
            this@EasyDfpParallaxBannerView.addView(this)
        }
    }

    private val adapter by lazy {
        EasyDfpBannerAdapter
    }

    private val innerListener = object : EasyBannerListener {
        override fun onBannerLoaded(bannerView: View) {
            listener?.onBannerLoaded(bannerView)
        }

        override fun onNoBannerToLoad(view: View?) {
            listener?.onNoBannerToLoad(view)
            adInQueueFailListener?.onFail()
        }

        override fun onBannerError(bannerView: View, e: Throwable?) {
            listener?.onBannerError(bannerView, e)
            adInQueueFailListener?.onFail()
        }

        override fun onBannerClicked(bannerView: View) {
            listener?.onBannerClicked(bannerView)
        }

        override fun onBannerEvent(bannerView: View, name: String, info: String) {
            listener?.onBannerEvent(bannerView, name, info)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)


    fun load() {
        // With no args, or when the easy_is_tablet resource is true, no request is made and both
        // listeners are told as on a failed load.
        if (args == null || resources.getBoolean(R.bool.easy_is_tablet)) {
            listener?.onNoBannerToLoad(null)
            adInQueueFailListener?.onFail()
        } else {
            args?.also {
                adapter.loadBanner(bannerView, it, innerListener)
            }
        }
    }

    override fun resume() {}

    override fun pause() {}

    /**
     * The listeners are cleared before the view is destroyed, so later adapter callbacks reach no
     * listener.
     */
    override fun destroy() {
        adapter.closeBanner(bannerView)
        listener = null
        adInQueueFailListener = null

        bannerView.destroy()
    }

    override fun activate() {
        load()
    }

}
