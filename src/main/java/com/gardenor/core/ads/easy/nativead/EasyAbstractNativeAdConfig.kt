package com.gardenor.core.ads.easy.nativead

/**
 * What an [EasyNativeAd] loads for one ad server: the request args (never null), and the listener
 * told of the load.
 */
open class EasyAbstractNativeAdConfig<Args, AdType>(
    val args: Args & Any,
    val listener: EasyNativeAdListener<AdType>? = null,
)
