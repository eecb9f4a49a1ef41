/*
 * Compose-facing state that owns one AdMob AdView, created hidden with a smart banner size, and
 * turns its load callbacks into a Flow of BannerEvent for the base container state. loadBanners
 * uses the first EasyAdMobArgs among its arguments and bridges the adapter's listener into a
 * callbackFlow that stays open while collected. Without AdMob args it closes the banner and emits
 * a single NoBanner. didLoad tracks whether any banner loaded since the last destroy.
 */
package com.gardenor.core.ads.google.admob.compose

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.compose.EasyBannerContainerState
import com.gardenor.core.ads.google.R
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobBannerAdapter
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.util.BannerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

class EasyAdmobBannerContainerState(
    context: Context,
    scope: CoroutineScope,
    enabled: Boolean
) :
    EasyBannerContainerState<AdView>(
        scope,
        AdView(context).apply {
            id = R.id.easy_admob_banner
            adSize = AdSize.SMART_BANNER
            visibility = View.GONE
        },
        enabled
    ) {

    // Set by the first successful load and cleared only by destroy(), so close() leaves it as it
    // was.
    private var didLoad = false

    override fun loadBanners(
        bannerView: AdView,
        vararg bannerArgs: EasyBannerArgs
    ) = bannerArgs.firstNotNullOfOrNull { args ->
        args as? EasyAdMobArgs
    }?.let { admobArgs ->
        callbackFlow<BannerEvent> {
            EasyAdMobBannerAdapter.INSTANCE.loadBanner(
                bannerView,
                admobArgs,
                object : EasyBannerListener {
                    override fun onBannerLoaded(bannerView: View) {
                        didLoad = true
                        // trySend never suspends inside the callback; if the channel is closed the
                        // event is simply dropped.
                        trySend(BannerEvent.Load(bannerView))
                    }

                    override fun onNoBannerToLoad(bannerView: View?) {
                        // An AdManagerAdView is closed through the DFP adapter only if nothing has
                        // loaded yet; after a load, a later no-fill keeps the shown banner and
                        // only emits NoBanner.
                        if (!didLoad) {
                            if (bannerView is AdManagerAdView) {
                                EasyDfpBannerAdapter.closeBanner(bannerView)
                            }
                        }
                        trySend(BannerEvent.NoBanner)
                    }

                    override fun onBannerError(bannerView: View, e: Throwable?) {
                        trySend(BannerEvent.Error(bannerView, e))
                    }

                    override fun onBannerClicked(bannerView: View) {
                        trySend(BannerEvent.Click(bannerView))
                    }

                    override fun onBannerEvent(bannerView: View, name: String, info: String) {
                        trySend(BannerEvent.Event(bannerView, name, info))
                    }
                }
            )
            // callbackFlow requires awaitClose, which keeps the channel open for later callbacks
            // until the collector cancels.
            awaitClose()
        }
    }
        ?: run {
            // Reached when no argument is EasyAdMobArgs: the banner is closed and collectors get
            // one NoBanner, then completion.
            EasyAdMobBannerAdapter.INSTANCE.closeBanner(bannerView)
            flowOf(BannerEvent.NoBanner)
        }

    override fun close() {
        super.close()
        bannerView?.let {
            EasyAdMobBannerAdapter.INSTANCE.closeBanner(it)
        }
    }

    override fun destroy(bannerView: AdView) {
        EasyAdMobBannerAdapter.INSTANCE.onDestroy(bannerView)
    }

    override fun destroy() {
        // Cleared so a reused state treats the next no-fill as coming before any load.
        didLoad = false
        super.destroy()
    }
}
