/*
 * A frame layout that shows a banner ad. It creates one wrapper for the app's ad server, adds the
 * wrapper's ad view as its child when constructed, and forwards config, load, destroy and close
 * calls to that wrapper.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener

open class EasyAdBanner : FrameLayout {

    class Config(
        val dfp: EasyDfpBannerArgs? = null,
        val admob: EasyAdMobArgs? = null,
        val listener: EasyBannerListener? = null,
    )

    /**
     * This when is an expression, so it must cover every AdServer value, and adding a server means
     * adding its wrapper here.
     */
    private val bannerWrapper = when (EasyAdManager.APP_AD_SERVER) {
        AdServer.DFP -> EasyDfpBannerWrapper(context)
    }

    var config: Config? = null
        set(value) {
            field = value
            if (value != null) {
                bannerWrapper.configure(value)
            }
        }

    constructor(context: Context) : super(context) {
        addView(bannerWrapper.adView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(bannerWrapper.adView)
    }

    /**
     * A null config reuses the earlier one. If args were never configured, the wrapper logs and
     * skips the load.
     */
    fun load(config: Config? = null) {
        if (config != null) {
            this.config = config
        }
        bannerWrapper.load()
    }

    open fun onDestroy() = bannerWrapper.onDestroy()

    open fun close() = bannerWrapper.close()
}
