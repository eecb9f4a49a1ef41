/*
 * One args object standing for several networks. The banner, interstitial and native lists filter
 * its entries by kind, and the interstitial adapter and loader it creates receive the whole object
 * so they can go through those lists.
 */
package com.gardenor.core.ads.mediation.models

import android.content.Context
import com.gardenor.core.ads.interfaces.EasyAdArgs
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs
import com.gardenor.core.ads.interfaces.EasyNativeArgs
import com.gardenor.core.ads.mediation.adapters.EasyMediationInterstitialAdapter
import com.gardenor.core.ads.mediation.loaders.EasyMediationInterstitialLoader

/**
 * Args of several networks for one ad place, tried in the order given; null args are skipped.
 */
class EasyMediationArgs(vararg args: EasyAdArgs?) : EasyBannerArgs, EasyInterstitialArgs {
    /**
     * The vararg array is copied to a list in the order the networks were given.
     */
    private val args: List<EasyAdArgs?> = args.toList()

    /**
     * filter keeps that order; the cast to a non-null type throws on any entry the filter lets
     * through that is null or of another kind.
     */
    fun bannerArgs(): List<EasyBannerArgs> = args.filter(EasyBannerArgsFilter).map { it as EasyBannerArgs }

    fun interstitalArgs(): List<EasyInterstitialArgs> = args.filter(EasyInterstitialArgsFilter).map { it as EasyInterstitialArgs }

    fun nativeArgs(): List<EasyNativeArgs> = args.filter(EasyNativeArgsFilter).map { it as EasyNativeArgs }

    override fun createInterstitialAdapter(context: Context) = EasyMediationInterstitialAdapter(context, this)

    override fun createInterstitialContainer(context: Context) = EasyMediationInterstitialLoader(context, this)
}
