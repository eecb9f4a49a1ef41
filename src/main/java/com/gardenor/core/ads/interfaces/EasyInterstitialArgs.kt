package com.gardenor.core.ads.interfaces

import android.content.Context
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter
import com.gardenor.core.ads.interstitial.loaders.EasyInterstitialLoader

/**
 * Arguments of an interstitial request; each kind builds the adapter or loader that requests it.
 */
interface EasyInterstitialArgs : EasyAdArgs {
    /**
     * EasyInterstitialDelegate.onCreate calls this with the context it is given.
     */
    fun createInterstitialAdapter(context: Context): EasyInterstitialBaseAdapter

    fun createInterstitialContainer(context: Context): EasyInterstitialLoader<*>
}
