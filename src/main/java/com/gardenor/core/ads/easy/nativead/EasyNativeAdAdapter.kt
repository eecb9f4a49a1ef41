/*
 * Routes native and banner ad loads to a subclass and sends the results back to caller listeners.
 * loadNativeAd gives each request a random UUID. It stores the one-shot listener under that id in
 * listeners, records long-lived app-event and click listeners in a per-id multimap plus an inverse
 * map, and passes doLoadNativeAd two delegates bound to the id. On load, the delegate drops the
 * one-shot listener and ties one long-lived listener to the ad object, so destroy can detach it
 * later. onDestroy clears all four maps and releases every still-pending id in AdsIdlingResource.
 */
package com.gardenor.core.ads.easy.nativead

import android.view.View
import androidx.collection.ArrayMap
import com.google.common.collect.HashMultimap
import com.google.common.collect.Multimap
import com.gardenor.core.ads.interfaces.EasyAdAdapter
import com.gardenor.core.ads.test.AdsIdlingResource
import java.util.UUID

@Suppress("unused", "CanBeParameter", "CanBeVal")
abstract class EasyNativeAdAdapter<T, U>(
    protected val argsClass: Class<U>,
    private val nativeClass: Class<T>
) : EasyAdAdapter {
    /**
     * One-shot listeners keyed by request id; loaded, banner-loaded and no-ad outcomes remove the
     * entry, failure does not.
     */
    private val listeners = ArrayMap<UUID, EasyNativeAdListener<T>>()
    /**
     * Long-lived listeners keyed by the loaded ad object; DelegatingListener fills it and
     * onAdDestroyed empties it per ad.
     */
    private val longLivedListenersByAd = HashMultimap.create<Any, Any>()
    private val longLivedListenersById = HashMultimap.create<UUID, Any>()
    /**
     * Reverse index from listener to request id, so onAdDestroyed can remove a listener from
     * longLivedListenersById knowing only the ad.
     */
    private val inverseLongLivedListenersById = ArrayMap<Any, UUID>()

    override fun handlesArgs(args: Any?) = argsClass.isInstance(args)

    override fun handlesAd(ad: Any?) = nativeClass.isInstance(ad)

    @JvmOverloads
    open fun loadNativeAd(args: U, listener: EasyNativeAdListener<T>?, clickListener: EasyNativeAdClickListener? = null) {
        // A fresh id per call keeps two loads with equal args or the same listener in separate
        // entries.
        val id = UUID.randomUUID()
        if (listener != null) {
            listeners.put(id, listener)
            // Keeps only the app-event callback of the caller listener long-lived, since the
            // one-shot entry is dropped once the load ends.
            val appEventListener = object : EasyNativeAdAdapter.AppEventListener {
                override fun onAppEventReceived(name: String, info: String) {
                    listener.onAppEventReceived(name, info)
                }
            }
            longLivedListenersById.put(id, appEventListener)
            inverseLongLivedListenersById.put(appEventListener, id)
        }
        if (clickListener != null) {
            longLivedListenersById.put(id, clickListener)
            inverseLongLivedListenersById.put(clickListener, id)
        }
        // Marks the request pending before the subclass starts; the delegate's terminal callbacks
        // or onDestroy release it.
        AdsIdlingResource.onAdStartedToLoad(id)
        // The delegates hold the adapter's own maps, so later removals by onAdDestroyed or
        // onDestroy affect what they dispatch to.
        doLoadNativeAd(args, DelegatingListener(id, listeners, longLivedListenersByAd, longLivedListenersById), DelegatingClickListener(id, longLivedListenersById))
    }

    protected abstract fun doLoadNativeAd(args: U, listener: EasyNativeAdListener<T>, clickListener: EasyNativeAdClickListener)

    protected fun onAdDestroyed(ad: Any) {
        // Removes every listener tied to this ad, then uses the inverse map to drop each one from
        // its id's set too, so clicks for that id stop reaching it.
        for (listener in longLivedListenersByAd.removeAll(ad)) {
            inverseLongLivedListenersById.remove(listener)?.let {
                longLivedListenersById.remove(it, listener)
            }
        }
    }

    override fun destroy(ad: Any?) {
        // Listener cleanup runs for any non-null ad, but only ads of nativeClass reach destroyAd.
        ad?.let(::onAdDestroyed)
        if (nativeClass.isInstance(ad)) {
            destroyAd(nativeClass.cast(ad))
        }
    }

    override fun onDestroy() {
        // Ids still present are loads that never reached a removing callback, so they are released
        // here.
        for (id in listeners.keys) {
            AdsIdlingResource.onAdFinishedLoading(id)
        }
        listeners.clear()
        longLivedListenersByAd.clear()
        longLivedListenersById.clear()
        inverseLongLivedListenersById.clear()
    }

    protected abstract fun destroyAd(nativeAd: T)

    private interface AppEventListener {
        fun onAppEventReceived(name: String, info: String)
    }

    private class DelegatingClickListener(
        private val id: UUID,
        private val longLivedListenersById: Multimap<UUID, Any>
    ) : EasyNativeAdClickListener {
        override fun onClicked() {
            // The id's set also holds the app-event wrapper; the safe cast skips it.
            for (listener in longLivedListenersById[id]) {
                (listener as? EasyNativeAdClickListener)?.onClicked()
            }
        }

        override fun onClosed() {
            for (listener in longLivedListenersById[id]) {
                (listener as? EasyNativeAdClickListener)?.onClosed()
            }
        }
    }

    private class DelegatingListener<T>(
        private val id: UUID,
        private val listeners: MutableMap<UUID, EasyNativeAdListener<T>>,
        private val longLivedListenersByAd: Multimap<Any, Any>,
        private val longLivedListenersById: Multimap<UUID, Any>
    ) : EasyNativeAdListener<T> {
        override fun onNativeAdLoaded(nativeAd: T) {
            AdsIdlingResource.onAdFinishedLoading(id)
            listeners[id]?.onNativeAdLoaded(nativeAd)
            listeners.remove(id)
            // Ties only the first click listener for the id to the ad, so destroying that ad
            // detaches it while the app-event wrapper stays under the id.
            longLivedListenersById[id].firstOrNull { it is EasyNativeAdClickListener }?.let {
                if (nativeAd != null) {
                    longLivedListenersByAd.put(nativeAd, it)
                }
            }
        }

        override fun onBannerAdLoaded(bannerAd: View?) {
            AdsIdlingResource.onAdFinishedLoading(id)
            listeners[id]?.onBannerAdLoaded(bannerAd)
            listeners.remove(id)
            // For banners the app-event wrapper, not the click listener, is tied to the view.
            longLivedListenersById[id].firstOrNull { it is AppEventListener }?.let {
                if (bannerAd != null) {
                    longLivedListenersByAd.put(bannerAd, it)
                }
            }
        }

        override fun onNativeAdFailed(errorCode: String?, cause: Exception?) {
            // The listener stays in the map and the id stays pending; onDestroy releases both.
            listeners[id]?.onNativeAdFailed(errorCode, cause)
        }

        override fun onNoNativeToLoad() {
            AdsIdlingResource.onAdFinishedLoading(id)
            listeners[id]?.onNoNativeToLoad()
            listeners.remove(id)
        }

        override fun onAppEventReceived(name: String, info: String) {
            // Only the first app-event wrapper for the id is called.
            longLivedListenersById[id].firstOrNull { it is AppEventListener }?.let {
                (it as AppEventListener).onAppEventReceived(name, info)
            }
        }
    }
}
