package com.gardenor.core.ads.easy.nativead

/**
 * Told when a loaded native ad is clicked and when the screen it opened is closed.
 */
interface EasyNativeAdClickListener {
    /**
     * Called for each click on a loaded ad.
     */
    fun onClicked()

    fun onClosed()
}
