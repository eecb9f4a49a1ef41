package com.gardenor.core.ads.interstitial.interfaces

/**
 * Told how an interstitial load ends and what the shown interstitial does; asked whether a loaded
 * interstitial may show now.
 */
interface EasyInterstitialListener {
    /**
     * One of three ways a load ends, beside failed and nothing to load.
     */
    fun onInterstitialLoaded()

    /**
     * The exception may be null, so a failure can come without a cause.
     */
    fun onInterstitialFailed(exception: Exception?)

    fun onNoInterstitialToLoad()

    fun onAppEventReceived(name: String, info: String)

    fun onInterstitialClicked()

    fun onInterstitialDismissed(why: Int)

    /**
     * Nullable answer: callers must handle null besides true and false.
     */
    fun canShowInterstitial(): Boolean?
}
