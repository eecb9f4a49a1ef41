/*
 * Builds a FrameLayout whose children are an AdMob view, a DFP view and one view per adapter
 * definition, each added only when enabled, and maps each child to the adapter that handles it.
 * loadBanners turns the args into a view-to-args map and then runs a waterfall over the children
 * in layout order. It skips children that have no args or no adapter, and moves on when a child
 * reports no banner. When the children run out it emits NoBanner. lastLoadedView tracks the banner
 * now shown, so the previous one is closed, and clicks and events are forwarded only from the
 * current view.
 */
package com.gardenor.core.ads.mediation.compose

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.get
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.compose.EasyBannerContainerState
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobBannerAdapter
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.mediation.R
import com.gardenor.core.ads.mediation.models.EasyMediationArgs
import com.gardenor.core.ads.util.BannerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The suppression covers the casts of stored adapters to EasyBannerAdapter<View, EasyBannerArgs>.
 */
@Suppress("UNCHECKED_CAST")
open class EasyMediationBannerContainerState(
    context: Context,
    scope: CoroutineScope,
    landscape: Boolean,
    admobEnabled: Boolean,
    dfpEnabled: Boolean,
    vararg adapterDefinitions: EasyBannerAdapterDefinition
) : EasyBannerContainerState<FrameLayout>(
    scope,
    FrameLayout(context).apply {
        /**
         * Adding adapter banner definitions
         */
        if (admobEnabled) addView(AdView(context).apply {
            // Child order sets waterfall priority: AdMob first, then DFP, then the definitions in
            // the order given.
            id = R.id.easy_admob_banner
            visibility = View.GONE
            adSize = AdSize.SMART_BANNER
            applyOrientation(this, landscape)
        })
        if (dfpEnabled) addView(AdManagerAdView(context).apply {
            id = R.id.easy_dfp_banner
            visibility = View.GONE
            applyOrientation(this, landscape)
        })
        adapterDefinitions.forEach {
            val view = it.createBannerView(context)
            applyOrientation(view, landscape)
            addView(view)
        }
    },
    landscape
) {

    /**
     * Map of the banner views to their associated adapter.
     */
    protected val adapters = mutableMapOf<View, EasyBannerAdapter<out View, out EasyBannerArgs>>()

    /**
     * Currently loaded View.
     */
    protected var lastLoadedView: View? = null

    // This runs after the superclass constructor has received the FrameLayout. Each child is
    // mapped to the first adapter whose handlesBanner accepts it. A child that no adapter accepts
    // never enters the map, and loadBanners skips it.
    init {
        // Add the existing adapters handling the args and banner view
        val adapters = mutableSetOf<EasyBannerAdapter<*, *>>().apply {
            if (admobEnabled) add(EasyAdMobBannerAdapter.INSTANCE)
            if (dfpEnabled) add(EasyDfpBannerAdapter)
            adapterDefinitions.forEach { add(it.createAdapter(context)) }
        }
        // Inside the lambda, this.adapters is the property, not the local set of the same name. If
        // bannerView is null, the map stays empty.
        this@EasyMediationBannerContainerState.bannerView?.children.orEmpty().forEach { child ->
            adapters.firstOrNull { it.handlesBanner(child) }?.let { this.adapters[child] = it }
        }
    }

    override fun loadBanners(
        bannerView: FrameLayout,
        vararg bannerArgs: EasyBannerArgs
    ): Flow<BannerEvent> {
        // A single EasyMediationArgs is unpacked into its own list of args; any other input is
        // used as given.
        val dataArgs = if (bannerArgs.size == 1 && bannerArgs[0] is EasyMediationArgs) {
            (bannerArgs[0] as EasyMediationArgs).bannerArgs().asSequence()
        } else bannerArgs.asSequence()
        // Each arg is paired with the first mapped view whose adapter accepts it; args that no
        // adapter accepts are dropped. When two args match one view, toMap keeps the later one.
        // For example, [adMobA, adMobB] gives {adMobView to adMobB}.
        val bannerArgsMap = dataArgs
            .filterNotNull()
            // Combine banner data with the associated banner view
            .mapNotNull { arg ->
                adapters.entries.firstOrNull {
                    (it.value as EasyBannerAdapter<View, EasyBannerArgs>).handlesArgs(arg)
                }?.let {
                    it.key to arg
                }
            }
            .toMap()
        // Each collection starts the waterfall at child 0. awaitClose keeps the flow open until
        // the collector cancels, so later load, click and event callbacks can still be sent.
        return callbackFlow {
            loadBanners(this, bannerView, 0, bannerArgsMap)
            awaitClose()
        }
    }

    protected open fun loadBanners(
        scope: ProducerScope<BannerEvent>,
        container: FrameLayout,
        childIndex: Int,
        args: Map<View, EasyBannerArgs>?
    ) {
        // Running past the last child ends the chain. For example, with 3 children, index 3 sends
        // NoBanner.
        if (childIndex >= container.childCount || args == null) {
            scope.trySend(BannerEvent.NoBanner)
            return
        }
        val view = container[childIndex]
        val data = args[view]
        val adapter =
            adapters[view] as? EasyBannerAdapter<View, EasyBannerArgs>
        // The child is closed if it has an adapter, and the next child is tried right away. The
        // recursion is at most as deep as the child count.
        if (data == null || adapter == null) {
            adapter?.closeBanner(view)
            loadBanners(scope, container, childIndex + 1, args)
            return
        }
        adapter.loadBanner(
            bannerView = view,
            adArgs = data,
            listener =
            object : EasyBannerListener {

                // Closing a different, previously loaded view keeps only one banner shown at a
                // time.
                override fun onBannerLoaded(bannerView: View) {
                    val lastView = lastLoadedView
                    if (lastView != null && lastView != bannerView) {
                        (adapters[lastView] as? EasyBannerAdapter<View, EasyBannerArgs>)?.closeBanner(lastView)
                    }
                    lastLoadedView = bannerView
                    scope.trySend(BannerEvent.Load(bannerView))
                }

                // If the banner now shown loses its fill, NoBanner is sent and no fallback runs.
                // Otherwise the view is closed and the next child is tried. For example, AdMob at
                // index 0 with no fill moves on to DFP at index 1.
                override fun onNoBannerToLoad(noBannerView: View?) {
                    if (noBannerView != null && noBannerView == lastLoadedView) {
                        scope.trySend(BannerEvent.NoBanner)
                    } else {
                        if (noBannerView != null) {
                            adapter.closeBanner(noBannerView)
                        }
                        loadBanners(scope, container, childIndex + 1, args)
                    }
                }

                // Errors are forwarded for any view and do not trigger a fallback. The empty let
                // makes the override return Unit instead of the send result.
                override fun onBannerError(
                    bannerView: View,
                    e: Throwable?
                ) = scope.trySend(BannerEvent.Error(bannerView, e)).let {}

                // Clicks from a view that is not the current banner are dropped.
                override fun onBannerClicked(bannerView: View) {
                    if (lastLoadedView == bannerView) scope.trySend(BannerEvent.Click(bannerView))
                        .let {}
                }

                override fun onBannerEvent(
                    bannerView: View,
                    eventName: String,
                    eventData: String
                ) {
                    if (lastLoadedView == bannerView) scope.trySend(
                        BannerEvent.Event(
                            bannerView,
                            eventName,
                            eventData
                        )
                    )
                        .let {}
                }
            }
        )
    }

    // Every mapped banner is closed after the superclass close; lastLoadedView is left as it is.
    override fun close() {
        super.close()
        adapters.onEach { (view, adapter) ->
            (adapter as EasyBannerAdapter<View, EasyBannerArgs>).closeBanner(view)
        }
    }

    // After this, the adapter map is empty and the container has no children, so any later
    // loadBanners finds nothing to load and emits NoBanner.
    override fun destroy(bannerView: FrameLayout) {
        adapters.onEach { (view, adapter) ->
            (adapter as EasyBannerAdapter<View, EasyBannerArgs>).onDestroy(view)
        }
        adapters.clear()
        bannerView.removeAllViews()
    }

    // lastLoadedView is cleared before the superclass destroy runs.
    override fun destroy() {
        lastLoadedView = null
        super.destroy()
    }

    private companion object {
        const val TAG = "MediationBanner"
    }
}
