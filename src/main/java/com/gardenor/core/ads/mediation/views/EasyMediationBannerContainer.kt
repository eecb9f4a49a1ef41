/*
 * Hosts several banner views as children and loads them as a fallback chain: each child is paired
 * with the first available adapter that claims it, each incoming args object is routed to the
 * child whose adapter accepts it, and children are then tried in index order until one shows a
 * banner. Only one banner stays visible, because a successful load closes the one shown before it.
 * The companion factories inflate the container and insert an AdMob view at index 0 and an Ad
 * Manager view at index 1, which makes AdMob the first one tried.
 */
package com.gardenor.core.ads.mediation.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.collection.arrayMapOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobBannerAdapter
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerAdapter
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.mediation.R
import com.gardenor.core.ads.mediation.databinding.EasyBannerContainerBinding
import com.gardenor.core.ads.mediation.models.EasyMediationArgs
import com.gardenor.core.ads.views.EasyBannerContainer

open class EasyMediationBannerContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : EasyBannerContainer(context, attrs, defStyle) {

    /**
     * Candidate adapters in insertion order, since mutableSetOf keeps that order; the first one
     * that claims a child wins it.
     */
    protected val availableAdapters: MutableSet<EasyBannerAdapter<*, *>> = mutableSetOf()
    /**
     * Child view to the adapter that drives it; children no adapter claims have no entry and are
     * skipped when loading.
     */
    protected val adapters: MutableMap<View, EasyBannerAdapter<*, *>> = arrayMapOf()
    /**
     * The child whose banner is currently shown; clicks and no-fill reports are judged against it.
     */
    protected var lastLoadedView: View? = null
    protected var isDestroying = false

    init {
        // Both attributes default to true, so a container declared without them handles AdMob and
        // Ad Manager banners.
        with(context.obtainStyledAttributes(attrs, R.styleable.EasyMediationBannerContainer)) {
            val handleAdMob = getBoolean(R.styleable.EasyMediationBannerContainer_handlesAdMob, true)
            val handleDfp = getBoolean(R.styleable.EasyMediationBannerContainer_handlesDfp, true)
            recycle()
            if (handleAdMob) availableAdapters += EasyAdMobBannerAdapter.INSTANCE
            if (handleDfp) availableAdapters += EasyDfpBannerAdapter
        }
    }

    /**
     * Runs for every added child, including those added by setup, so each gets its adapter as soon
     * as it is attached.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child == null) return
        availableAdapters.firstOrNull { adapter ->
            @Suppress("UNCHECKED_CAST")
            (adapter as EasyBannerAdapter<View, EasyBannerArgs>).handlesBanner(child)
        }?.let { adapter -> adapters[child] = adapter }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // While onDestroy runs, removals leave the map alone; onDestroy clears it itself before
        // removing the views.
        if (!isDestroying) adapters.remove(child)
    }

    /**
     * The parameter shadows the map field, so the map is reached through this.adapters; every
     * existing child is mapped again against the new set in its iteration order.
     */
    fun setAvailableAdapters(adapters: Collection<EasyBannerAdapter<*, *>>) {
        availableAdapters.clear()
        availableAdapters += adapters
        this.adapters.clear()
        children.forEach { child ->
            adapters.firstOrNull { adapter ->
                @Suppress("UNCHECKED_CAST")
                (adapter as EasyBannerAdapter<View, EasyBannerArgs>).handlesBanner(child)
            }?.let { adapter -> this.adapters[child] = adapter }
        }
    }

    /**
     * Null for an index outside the children or for a child no adapter claimed.
     */
    fun getBannerAdapter(index: Int): EasyBannerAdapter<*, *>? =
        (index.takeIf { it in 0 until childCount }
            ?.let { getChildAt(it) }
            ?.let { child -> adapters[child] })

    /**
     * A single EasyMediationArgs is expanded into its banner args; otherwise the args are used as
     * given. Each args goes to the first child whose adapter accepts it and args no child accepts
     * are dropped; if two args land on the same child, toMap keeps the later one.
     */
    override fun loadBanners(listener: EasyBannerListener?, vararg bannerArgs: EasyBannerArgs) {
        loadBanners(
            0,
            listener,
            if (bannerArgs.size == 1 && bannerArgs[0] is EasyMediationArgs) {
                (bannerArgs[0] as EasyMediationArgs).bannerArgs().asSequence()
            } else {
                bannerArgs.asSequence()
            }
                .filterNotNull()
                .mapNotNull { args ->
                    adapters.entries.firstOrNull { (_, adapter) ->
                        @Suppress("UNCHECKED_CAST")
                        (adapter as EasyBannerAdapter<View, EasyBannerArgs>).handlesArgs(args)
                    }?.key?.to(args)
                }.toMap()
        )
    }

    // Tries the children in order, moving on to the next one whenever a banner has nothing to show.
    protected open fun loadBanners(
        index: Int,
        listener: EasyBannerListener?,
        adsArgs: Map<View, EasyBannerArgs>?
    ) {
        // Past the last child, or with no map, the chain ends by reporting no banner with a null
        // view.
        if (index < childCount && adsArgs != null) {
            val view = getChildAt(index)
            val args = adsArgs[view]

            @Suppress("UNCHECKED_CAST")
            val adapter = adapters[view] as? EasyBannerAdapter<View, EasyBannerArgs>
            if (adapter != null && args != null) {
                adapter.loadBanner(
                    view,
                    args,
                    object : EasyBannerListener {
                        override fun onBannerLoaded(view: View) {
                            // Closes the banner of a different child that was shown before, so
                            // switching from child 0 to child 1 hides child 0.
                            lastLoadedView?.takeIf { it != view }?.let { previous ->
                                @Suppress("UNCHECKED_CAST")
                                (adapters[previous] as? EasyBannerAdapter<View, EasyBannerArgs>)?.closeBanner(
                                    previous
                                )
                            }
                            lastLoadedView = view
                            listener?.onBannerLoaded(view)
                        }

                        override fun onNoBannerToLoad(view: View?) {
                            // A no-fill from the banner already on screen is reported without
                            // falling back; any other view, or a null one, is closed and the next
                            // child is tried.
                            if (view != null && view == lastLoadedView) {
                                listener?.onNoBannerToLoad(view)
                            } else {
                                view?.let { adapter.closeBanner(it) }
                                loadBanners(index + 1, listener, adsArgs)
                            }
                        }

                        override fun onBannerError(view: View, throwable: Throwable?) {
                            // Errors are only forwarded and do not move the chain on to the next
                            // child.
                            listener?.onBannerError(view, throwable)
                        }

                        override fun onBannerClicked(view: View) {
                            // Clicks from a child that is not the shown banner are dropped.
                            if (lastLoadedView == view) {
                                listener?.onBannerClicked(view)
                            }
                        }

                        override fun onBannerEvent(view: View, name: String, info: String) {
                            listener?.onBannerEvent(view, name, info)
                        }
                    }
                )
            } else {
                // A child with no args or no adapter is closed if it has an adapter, then skipped,
                // e.g. args only for the Ad Manager view close the AdMob view at 0 and load index
                // 1.
                adapter?.closeBanner(view)
                loadBanners(index + 1, listener, adsArgs)
            }
        } else {
            listener?.onNoBannerToLoad(null)
        }
    }

    /**
     * Closes every mapped banner but keeps the map and lastLoadedView.
     */
    override fun close() {
        adapters.forEach { (view, adapter) ->
            @Suppress("UNCHECKED_CAST")
            (adapter as EasyBannerAdapter<View, EasyBannerArgs>).closeBanner(view)
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        adapters.forEach { (view, adapter) ->
            @Suppress("UNCHECKED_CAST")
            (adapter as EasyBannerAdapter<View, EasyBannerArgs>).onConfigurationChanged(view, config)
        }
    }

    override fun onDestroy() {
        // The flag keeps onViewRemoved from editing the map while removeAllViews below detaches
        // the children.
        isDestroying = true
        lastLoadedView = null
        adapters.forEach { (view, adapter) ->
            @Suppress("UNCHECKED_CAST")
            (adapter as EasyBannerAdapter<View, EasyBannerArgs>).onDestroy(view)
        }
        adapters.clear()
        removeAllViews()
        isDestroying = false
    }

    companion object {
        private const val TAG = "MediationBanner"

        /**
         * Both views start GONE at full width and wrap height; their indexes put them ahead of any
         * inflated children and fix AdMob before Ad Manager in the fallback order.
         */
        private fun setup(container: EasyMediationBannerContainer) {
            container.addView(
                AdView(container.context.applicationContext).apply {
                    id = R.id.easy_admob_banner
                    visibility = View.GONE
                    layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    adSize = AdSize.SMART_BANNER
                },
                0
            )
            container.addView(
                AdManagerAdView(container.context).apply {
                    id = R.id.easy_dfp_banner
                    visibility = View.GONE
                    layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                },
                1
            )
        }

        /**
         * Inflates against the RecyclerView for its layout params without attaching, leaving the
         * caller to add the container.
         */
        @JvmStatic
        fun RecyclerView.createBannerContainer(inflater: LayoutInflater): EasyMediationBannerContainer =
            EasyBannerContainerBinding.inflate(inflater, this, false).easyBannerContainer.also { setup(it) }

        /**
         * Inflates with no parent, then adds the two banner views.
         */
        @JvmStatic
        fun create(inflater: LayoutInflater): EasyMediationBannerContainer =
            EasyBannerContainerBinding.inflate(inflater).easyBannerContainer.also { setup(it) }
    }
}
