/*
 * Frame container that hosts one AdManagerAdView and loads it through EasyDfpBannerAdapter.
 * loadBanners uses the first EasyDfpBannerArgs it is given and closes the banner when there is
 * none. Otherwise it wraps the caller's listener to record a successful load. The didLoad flag
 * lasts across loads until onDestroy resets it. Because of this, a later empty result does not
 * close a banner that has already loaded.
 */
package com.gardenor.core.ads.google.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.google.R
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.views.EasyBannerContainer

class EasyDfpBannerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): EasyBannerContainer(context, attrs, defStyleAttr) {

    private val bannerView = AdManagerAdView(context).apply {
        id = R.id.easy_dfp_banner
        visibility = View.GONE
    }
    private var didLoad = false

    init {
        addView(bannerView)
    }

    override fun loadBanners(bannerListener: EasyBannerListener?, vararg bannerArgs: EasyBannerArgs) {
        // find returns the first match, so for arguments (otherArgs, dfpA, dfpB) only dfpA is
        // loaded and the rest are ignored.
        val args = bannerArgs.find { it is EasyDfpBannerArgs } as? EasyDfpBannerArgs
        if (args == null) {
            EasyDfpBannerAdapter.closeBanner(bannerView)
            bannerListener?.onNoBannerToLoad(bannerView)
            return
        }
        EasyDfpBannerAdapter.loadBanner(bannerView, args, object : EasyBannerListener {
            override fun onBannerLoaded(bannerView: View) {
                didLoad = true
                bannerListener?.onBannerLoaded(bannerView)
            }

            override fun onNoBannerToLoad(bannerView: View?) {
                // The banner is closed only if nothing has loaded since the last onDestroy; once
                // one load succeeds, the shown banner stays put.
                if (!didLoad && bannerView is AdManagerAdView) {
                    EasyDfpBannerAdapter.closeBanner(bannerView)
                }
                bannerListener?.onNoBannerToLoad(bannerView)
            }

            override fun onBannerError(bannerView: View, e: Throwable?) {
                bannerListener?.onBannerError(bannerView, e)
            }

            override fun onBannerClicked(bannerView: View) {
                bannerListener?.onBannerClicked(bannerView)
            }

            override fun onBannerEvent(bannerView: View, name: String, info: String) {
                bannerListener?.onBannerEvent(bannerView, name, info)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EasyDfpBannerAdapter.onConfigurationChanged(bannerView, newConfig)
    }

    override fun close() {
        EasyDfpBannerAdapter.closeBanner(bannerView)
    }

    override fun onDestroy() {
        didLoad = false
        EasyDfpBannerAdapter.onDestroy(bannerView)
        // bannerView is added only in init, so after this the container holds no banner view, even
        // if loadBanners is called again.
        removeAllViews()
    }

    companion object {
        /**
         * Inflates with the RecyclerView as parent for layout params without attaching it; the
         * cast throws if the layout's root is not this class.
         */
        @JvmStatic
        fun RecyclerView.createBannerContainer(inflater: LayoutInflater) = inflater.inflate(R.layout.easy_dfp_banner_container, this, false) as EasyDfpBannerContainer
    }
}
