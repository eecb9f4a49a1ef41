/*
 * Drives one Ad Manager banner view for a Compose container. The base class gets a hidden view
 * with a fixed id, and this class turns each load request into a flow of BannerEvent values fed by
 * the adapter's listener callbacks. A load uses the first DFP argument set; without one, the
 * banner is closed and a single NoBanner is emitted. The didLoad flag is shared by the listener
 * and destroy(), and it stops a later no-fill from closing a banner that already showed an ad.
 */
package com.gardenor.core.ads.google.dfp.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Immutable
import androidx.core.view.isGone
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.compose.EasyBannerContainerState
import com.gardenor.core.ads.google.R
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.util.BannerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

/**
 * State holder for DFP banner ads in a composable.
 *
 * This class manages the lifecycle of DFP banner ads, including loading, closing
 * and destruction, on top of [EasyBannerContainerState].
 *
 * The state manages:
 * - Ad loading through [loadBanners]
 * - Resource cleanup through [destroy]
 */
@Immutable
public class EasyDfpBannerContainerState(
    context: Context,
    scope: CoroutineScope,
    autoCloneAdBanners: Boolean
) : EasyBannerContainerState<AdManagerAdView>(
    scope = scope,
    view = AdManagerAdView(context).apply {
        /**
         * The view starts gone and with a fixed resource id.
         */
        id = R.id.easy_dfp_banner
        isGone = true
    },
    enabled = autoCloneAdBanners
) {
    // It is set on the first successful load and cleared only by destroy(), so it outlives the
    // single flows.
    private var didLoad: Boolean = false

    override fun loadBanners(
        bannerView: AdManagerAdView,
        vararg bannerArgs: EasyBannerArgs
    ): Flow<BannerEvent> {
        // When several args are DFP args, the first one wins, and args of other types are ignored.
        val dfpAdArgs = bannerArgs.firstOrNull { it is EasyDfpBannerArgs } as? EasyDfpBannerArgs
        if (dfpAdArgs == null) {
            EasyDfpBannerAdapter.closeBanner(bannerView)
            return flowOf(BannerEvent.NoBanner)
        }
        // The flow stays open until the collector cancels it, and trySend never suspends inside
        // the callbacks.
        return callbackFlow {
            EasyDfpBannerAdapter.loadBanner(
                bannerView,
                dfpAdArgs,
                object : EasyBannerListener {
                    override fun onBannerLoaded(bannerView: View) {
                        didLoad = true
                        trySend(BannerEvent.Load(bannerView))
                    }

                    override fun onNoBannerToLoad(bannerView: View?) {
                        // It closes the banner only when nothing has loaded since the last
                        // destroy(), so an ad already shown stays visible.
                        if (!didLoad && bannerView is AdManagerAdView) EasyDfpBannerAdapter.closeBanner(
                            bannerView
                        )
                        trySend(BannerEvent.NoBanner)
                    }

                    override fun onBannerError(bannerView: View, e: Throwable?) {
                        trySend(BannerEvent.Error(bannerView = bannerView, error = e))
                    }

                    override fun onBannerClicked(bannerView: View) {
                        trySend(BannerEvent.Click(bannerView = bannerView))
                    }

                    override fun onBannerEvent(bannerView: View, name: String, info: String) {
                        trySend(BannerEvent.Event(bannerView, name = name, info = info))
                    }
                }
            )

            // Nothing is unregistered when the flow closes.
            awaitClose()
        }
    }

    override fun close() {
        super.close()
        // If the base class holds no view, only super.close() runs.
        EasyDfpBannerAdapter.closeBanner(bannerView ?: return)
    }

    override fun destroy(bannerView: AdManagerAdView) {
        EasyDfpBannerAdapter.onDestroy(bannerView)
    }

    override fun destroy() {
        // It is cleared before the base teardown, so a reused state treats the next no-fill as a
        // reason to close.
        didLoad = false
        super.destroy()
    }
}
