/*
 * Loads interstitials through a subclass's doLoadInterstitial and tags each load with a random
 * UUID, so that callbacks and idling-resource updates match that load. loadInterstitial stores the
 * caller's listener under the id in a shared map and marks the load started. It then hands the
 * subclass a DelegatingListener, which looks the listener up by id on every callback. The map
 * entry is removed on dismissal or when there is no interstitial, and onDestroy marks every id
 * still in the map as finished before clearing it.
 */
package com.gardenor.core.ads.interstitial.adapters

import android.content.Context

import androidx.collection.ArrayMap

import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager
import com.gardenor.core.ads.test.AdsIdlingResource

import java.util.UUID

abstract class EasyInterstitialBaseAdapter(context: Context) {

    var ignoreTimeout: Long = 0

    protected val context = context.applicationContext
    private val listeners = ArrayMap<UUID, EasyInterstitialListener>()

    fun loadInterstitial(context: Context, listener: EasyInterstitialListener?) {
        val id = UUID.randomUUID()
        if (listener != null) {
            // A null listener gets no entry, so every forwarded callback for this load does
            // nothing and canShowInterstitial returns false.
            listeners[id] = listener
        }
        AdsIdlingResource.onAdStartedToLoad(id)
        doLoadInterstitial(context, DelegatingListener(context.applicationContext, id, listeners))
    }

    protected abstract fun doLoadInterstitial(context: Context, listener: EasyInterstitialListener)

    open fun onDestroy() {
        for (id in listeners.keys) {
            AdsIdlingResource.onAdFinishedLoading(id)
        }
        listeners.clear()
    }

    private class DelegatingListener(
        private val context: Context,
        private val id: UUID,
        private val listeners: MutableMap<UUID, EasyInterstitialListener>
    ) : EasyInterstitialListener {

        /**
         * Lazy, so the manager is fetched only on the first callback that uses it,
         * onInterstitialLoaded.
         */
        private val interstitialManager by lazy { EasyInterstitialManager.getInstance(context) }

        override fun onInterstitialLoaded() {
            interstitialManager.onInterstitialLoaded()
            AdsIdlingResource.onAdFinishedLoading(id)
            listeners[id]?.onInterstitialLoaded()
        }

        override fun onInterstitialFailed(exception: Exception?) {
            listeners[id]?.onInterstitialFailed(exception)
        }

        override fun onInterstitialClicked() {
            listeners[id]?.onInterstitialClicked()
        }

        override fun onAppEventReceived(name: String, info: String) {
            listeners[id]?.onAppEventReceived(name, info)
        }

        override fun onInterstitialDismissed(why: Int) {
            listeners[id]?.onInterstitialDismissed(why)
            // Removal comes after forwarding so the listener still receives the dismissal.
            listeners.remove(id)
        }

        override fun onNoInterstitialToLoad() {
            AdsIdlingResource.onAdFinishedLoading(id)
            listeners[id]?.onNoInterstitialToLoad()
            listeners.remove(id)
        }

        /**
         * With no entry for the id, null == true gives false.
         */
        override fun canShowInterstitial(): Boolean = listeners[id]?.canShowInterstitial() == true
    }
}
