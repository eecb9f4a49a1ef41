package com.gardenor.core.ads.mediation.compose

import android.content.Context
import android.view.View
import com.gardenor.core.ads.interfaces.EasyBannerAdapter

/**
 * A further network of a mediation banner: its banner view and the adapter that loads it.
 */
interface EasyBannerAdapterDefinition {
    fun createBannerView(context: Context): View

    /**
     * Star projection: any adapter type fits, so callers can't rely on its type arguments.
     */
    fun createAdapter(context: Context): EasyBannerAdapter<*, *>
}
