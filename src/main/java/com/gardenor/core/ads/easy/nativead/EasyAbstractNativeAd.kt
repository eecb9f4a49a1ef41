/*
 * Shows one native ad inside a caller-supplied FrameLayout and manages its lifecycle. configure
 * must run first: it stores the config, format and view provider factory, and load and setAd do
 * nothing while config or format is null. load passes the config's args to the subclass's adapter,
 * with a listener built from the config and this instance. setAd wraps the ad for the current
 * format, then setupAd swaps the wrapper and its bound view into the container.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.gardenor.core.ads.easy.R
import com.gardenor.core.crash.EasyCrash

abstract class EasyAbstractNativeAd<Args, AdType, Adapter : EasyNativeAdAdapter<AdType, Args>, Config : EasyAbstractNativeAdConfig<out Args?, AdType?>>(protected val context: Context,
                                                                                                                                                          protected val container: FrameLayout) {
    protected var format: EasyNativeAdFormat? = null
    protected var adViewProviderFactory: EasyNativeAdViewProviderFactory = EasyNativeAdViewProviderFactory()
    /**
     * Built by the subclass's getConfig from the shared Configs, and may be null.
     */
    protected var config: Config? = null
    protected var isDestroyed: Boolean = false
    /**
     * The wrapper whose view is in the container now; hit and destroy act on it.
     */
    private var wrapper: EasyNativeAdWrapper<AdType, *>? = null

    fun configure(configs: EasyNativeAd.Configs) {
        config = getConfig(configs)
        format = configs.format
        adViewProviderFactory = configs.adViewProviderFactory
    }

    abstract fun setTarget(target: String?)

    protected abstract fun getConfig(configs: EasyNativeAd.Configs): Config?

    fun load() {
        config?.let {
            getAdapter().loadNativeAd(it.args, EasyAbstractNativeAdLoadListener(it, this))
        }
    }

    fun setAd(ad: AdType) {
        format?.let {
            setupAd(wrapAd(ad, it))
        }
    }

    protected abstract fun getAdapter(): Adapter

    protected abstract fun wrapAd(ad: AdType, format: EasyNativeAdFormat): EasyNativeAdWrapper<AdType, *>?

    protected fun setupAd(wrapper: EasyNativeAdWrapper<AdType, *>?) {
        // The container is cleared before the old wrapper is destroyed. The old wrapper is
        // destroyed only if it is a different instance, so binding the same wrapper again keeps it
        // alive.
        val previous = this.wrapper
        this.wrapper = wrapper
        container.removeAllViews()
        if (previous !== wrapper) previous?.destroy()
        // If binding throws, the exception is logged and the container stays empty.
        try {
            this.wrapper?.bindAdView()?.let {
                container.addView(it, layoutParams)
            }
        } catch (e: Throwable) {
            EasyCrash.logException("EasyNativeAd", "Could not bind the native ad.", e)
        }
    }

    fun hit() {
        wrapper?.hit()
    }

    fun destroy() {
        wrapper?.destroy()
        // The wrapper reference is kept; only the flag records destruction.
        isDestroyed = true
    }

    /**
     * Lazy, so autoMargin and the dimensions are read on the first successful bind and reused
     * afterwards, even if configure later replaces the factory.
     */
    private val layoutParams: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { layoutParams ->
            if (adViewProviderFactory.autoMargin) {
                context.resources.getDimensionPixelSize(R.dimen.easy_native_ad_margin_top).also {
                    layoutParams.topMargin = it
                }
                // One padding dimension sets the bottom, left and right margins; the top margin
                // has its own dimension.
                context.resources.getDimensionPixelSize(R.dimen.easy_native_ad_padding).also {
                    layoutParams.bottomMargin = it
                    layoutParams.leftMargin = it
                    layoutParams.rightMargin = it
                }
            }
        }
    }
}
