package com.gardenor.core.ads.mediation.nativead

import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAdConfig
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.mediation.models.EasyMediationArgs

/**
 * A native ad loaded from the first network of its mediation args that has one.
 */
class EasyMediationNativeAdConfig @JvmOverloads constructor(
    args: EasyMediationArgs,
    listener: EasyNativeAdListener<Any?>? = null,
) : EasyAbstractNativeAdConfig<EasyMediationArgs, Any?>(args, listener)
