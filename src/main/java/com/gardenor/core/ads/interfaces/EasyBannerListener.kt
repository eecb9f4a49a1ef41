package com.gardenor.core.ads.interfaces

import android.view.View

/**
 * Told how a banner load ends and what the shown banner does.
 */
interface EasyBannerListener {
    fun onBannerLoaded(view: View)

    /**
     * No banner will show; [view] is null when no banner view was tried.
     */
    fun onNoBannerToLoad(view: View?)

    /**
     * exception may be null.
     */
    fun onBannerError(view: View, exception: Throwable?)

    fun onBannerClicked(view: View)

    /**
     * name and info come from the shown banner.
     */
    fun onBannerEvent(view: View, name: String, info: String)
}
