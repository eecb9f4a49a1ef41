/*
 * Compose-facing banner state. Subclasses supply the flow that loads banners into the view, and
 * the public loadBanners shares that flow and mirrors its Load and NoBanner events into the
 * observable isBannerLoaded flag, which close and destroy reset to false.
 */
package com.gardenor.core.ads.compose

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.util.BannerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

abstract class EasyBannerContainerState<V : View>(
    private val scope: CoroutineScope,
    view: V,
    enabled: Boolean,
) : EasyBannerWrapper<V>(view, enabled) {
    protected abstract fun loadBanners(view: V, vararg banners: EasyBannerArgs): Flow<BannerEvent>

    private var bannerEventsJob: Job? = null

    var isBannerLoaded by mutableStateOf(false)

    fun loadBanners(vararg banners: EasyBannerArgs): Flow<BannerEvent> {
        // Without a banner view, callers get a single NoBanner and the flag stays as it is.
        return bannerView?.let {
            // Sharing eagerly with unlimited replay starts loading at once and lets late
            // collectors see every event.
            loadBanners(it, *banners).shareIn(scope, SharingStarted.Eagerly, Int.MAX_VALUE).also {
                // Cancelling the previous collector stops an earlier call from changing the flag.
                bannerEventsJob?.cancel()
                bannerEventsJob = scope.launch {
                    it.onEach {
                        if (it is BannerEvent.NoBanner) {
                            isBannerLoaded = false
                        } else if (it is BannerEvent.Load) {
                            isBannerLoaded = true
                        }
                    }.launchIn(this)
                }
            }
        } ?: flowOf(BannerEvent.NoBanner)
    }

    open fun close() {
        isBannerLoaded = false
    }

    override fun destroy() {
        super.destroy()
        isBannerLoaded = false
    }
}
