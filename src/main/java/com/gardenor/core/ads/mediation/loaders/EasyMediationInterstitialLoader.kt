/*
 * Wraps several interstitial loaders behind one: each entry from args becomes a child loader,
 * doLoad tries them in list order, and the first child reporting a loaded ad is kept in
 * loadedLoader. adLoaded is derived from that state, show delegates to the kept child, and
 * onDestroy tears down every child.
 */
package com.gardenor.core.ads.mediation.loaders

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gardenor.core.ads.interstitial.loaders.EasyInterstitialLoader
import com.gardenor.core.ads.mediation.models.EasyMediationArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class EasyMediationInterstitialLoader(
    context: Context,
    override val args: EasyMediationArgs
) : EasyInterstitialLoader<EasyMediationArgs>(context) {
    /**
     * Children are built once at construction, and list order sets their priority.
     */
    private val loaders = args.interstitalArgs().map { it.createInterstitialContainer(context) }
    private val loadedLoader = MutableStateFlow<EasyInterstitialLoader<*>?>(null)

    override val adLoaded: Flow<Boolean> = loadedLoader.map { it != null }

    // Tries each loader in order and keeps the first one that loads an ad.
    override suspend fun doLoad() {
        for (loader in loaders) {
            // Replaces the child's listener so its load failures reach this loader's listener, one
            // report per failing child.
            loader.listener = object : Listener {
                override fun onInterstitialFailedToLoad(error: Throwable) {
                    listener?.onInterstitialFailedToLoad(error)
                }
            }
            loader.load()
            if (loader.adLoaded.first()) {
                loadedLoader.value = loader
                return
            }
        }
        // No child loaded, so any previously kept child is dropped.
        loadedLoader.value = null
    }

    override suspend fun show(activity: ComponentActivity): SharedFlow<Event>? {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // Cleanup runs only if an ad was shown.
                if (adShown.value) onDestroy()
            }
        })
        // Null when no child has loaded.
        return loadedLoader.value?.show(activity)
    }

    override fun doShow(activity: ComponentActivity): Flow<Event>? {
        throw UnsupportedOperationException()
    }

    override fun onDestroy() {
        super.onDestroy()
        for (loader in loaders) {
            loader.destroy()
        }
    }
}
