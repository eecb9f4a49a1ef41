/*
 * Converts ad arguments and a Google AdSize into an Amazon bid request, choosing interstitial or
 * banner sizing.
 */
@file:JvmName("EasyAmazonAdapterKt")

package com.gardenor.core.ads.amazon.adapters

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdSize
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs

internal fun EasyDfpArgs.toDTBAdRequest(slotId: String, adSize : AdSize): DTBAdRequest = DTBAdRequest().apply {
    if(this@toDTBAdRequest is EasyDfpInterstitialArgs) {
        setSizes(DTBAdSize.DTBInterstitialAdSize(slotId))
    }else adSize.toDTBAdSize(slotId)?.let { setSizes(it) }
}

/**
 * A size with zero or negative width or height yields null, so no size is set; 320 by 50 yields
 * DTBAdSize(320, 50, slotId).
 */
private fun AdSize.toDTBAdSize(slotId: String): DTBAdSize? = let {
    if(it.width <= 0 || it.height <= 0) null else it
}?.let {
    DTBAdSize(it.width, it.height, slotId)
}
