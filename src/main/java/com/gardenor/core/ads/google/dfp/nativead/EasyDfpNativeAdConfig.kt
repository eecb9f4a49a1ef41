package com.gardenor.core.ads.google.dfp.nativead

import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAdConfig
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native ad loaded through Google Ad Manager.
 */
class EasyDfpNativeAdConfig @JvmOverloads constructor(
    args: EasyDfpArgs,
    listener: EasyNativeAdListener<NativeAd?>? = null,
) : EasyAbstractNativeAdConfig<EasyDfpArgs, NativeAd?>(args, listener)
