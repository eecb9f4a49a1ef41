/*
 * Adds a Criteo bid to an Ad Manager request. The caller suspends until Criteo answers, then gets
 * back the same builder, enriched when a bid arrived and left unchanged when the bid is null.
 */
package com.gardenor.core.ads.criteo.adapters

import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdUnit
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EasyCriteoRequestAdapter(internal val adUnit: AdUnit) : EasyAdRequestAdapter {

    override suspend fun completeRequest(builder: AdManagerAdRequest.Builder, args: EasyDfpArgs) = suspendCoroutine<AdManagerAdRequest.Builder> { continuation ->
        Criteo.getInstance().loadBid(adUnit) { bid ->
            bid?.let {
                Criteo.getInstance().enrichAdObjectWithBid(builder, it)
            }
            continuation.resume(builder)
        }
    }
}
