/*
 * Adds Amazon bid targeting to a Google Ad Manager request. completeRequest fetches an Amazon bid
 * for the configured slot and size, then returns the same builder, enriched on success and
 * unchanged on failure.
 */
package com.gardenor.core.ads.amazon.adapters

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @param slotId amazon slotId
 */
class EasyAmazonAdapter(
    internal val slotId: String,
    internal val adSize : AdSize,
) : EasyAdRequestAdapter {
    /**
     * Suspends until an Amazon callback fires. A failed bid still resumes with the builder, so the
     * ad request goes ahead without Amazon keys.
     */
    override suspend fun completeRequest(builder: AdManagerAdRequest.Builder, args: EasyDfpArgs): AdManagerAdRequest.Builder =
        suspendCoroutine { continuation ->
            args.toDTBAdRequest(slotId, adSize).loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) = continuation.resume(builder)

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    dtbAdResponse.defaultDisplayAdsRequestCustomParams.forEach { (key, value) ->
                        builder.addCustomTargeting(key, value)
                    }

                    continuation.resume(builder)
                }
            })
        }
}
