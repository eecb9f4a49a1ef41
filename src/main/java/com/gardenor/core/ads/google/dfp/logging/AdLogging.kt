/*
 * Describes a DFP ad request as a debug analytics hit: an ad-type label plus ordered label/value
 * pairs. The ad type comes from the class of `args`. The pairs come from `args` and from the
 * request's custom targeting. The message and its pairs are always built, but the hit is sent only
 * when `TagConfig.DEBUG` is set.
 */
package com.gardenor.core.ads.google.dfp.logging

import com.google.android.gms.ads.AdRequest
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.logging.Hit
import com.gardenor.analytics.logging.Logging
import com.gardenor.analytics.logging.Message
import com.gardenor.analytics.logging.toAttributes
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs

object AdLogging {

    const val EVENT_TYPE = "event"
    const val HIT_TYPE = "Ads"

    @JvmStatic
    fun log(args: EasyDfpArgs, adRequest: AdRequest) {
        // Interstitial is checked first. Native args become "Multi" when they request banners. Any
        // other args type is labelled "Banner".
        val adType = when {
            args is EasyDfpInterstitialArgs -> "Interstitial"
            args is EasyDfpNativeArgs -> if (args.requestBanners()) "Multi" else "Native"
            else -> "Banner"
        }
        val message = Message(EVENT_TYPE, null, "", "", adType, getDimension(args, adRequest), emptyList())
        if (TagConfig.DEBUG) {
            Logging.log(Hit(HIT_TYPE, message))
        }
    }

    /**
     * `add(0, …)` prepends, which fixes the final order. For example, with `pos`="top" and
     * `position`="2", the list starts Position 2, Position top, AdUnit, Adsizes, then Targetting
     * and the adapter entries.
     */
    private fun getDimension(args: EasyDfpArgs, request: AdRequest) =
            mutableListOf<Pair<String, String?>>().apply {
                val adSizes = if (args is EasyDfpNativeArgs) {
                    // Native args without banners log an empty Adsizes value, not a missing entry.
                    if (args.requestBanners()) args.bannerAdSizes.toList() else emptyList()
                } else {
                    args.adSizes
                }
                add(Pair("Adsizes", adSizes.joinToString(", ") { "$it" }))

                add(0, Pair("AdUnit", args.adUnitId))

                // Empty targeting skips the whole block. Inside it, `getString` reads from the
                // targeting bundle itself.
                request.customTargeting.takeUnless { it.isEmpty() }?.apply {
                    add(Pair("Targetting", toAttributes().joinToString(", ") { "${it.first}: ${it.second}" }))

                    // If both keys are set, two Position entries appear, with `position` ahead of
                    // `pos`.
                    getString("pos")?.let { add(0, Pair("Position", it)) }
                    getString("position")?.let { add(0, Pair("Position", it)) }
                }

                args.prebidAdapter?.let {
                    add(Pair("Prebid", it.serverConfigurationId))
                }

                args.criteoAdapters?.let {
                    // A null Criteo list and an empty one both add no entry.
                    if (it.isNotEmpty()) {
                        add(Pair(
                                "Criteo",
                                it.joinToString(", ") { "${it.adUnit}" }
                        ))
                    }
                }

                args.amazonAdapter?.let {
                    // Slot id and ad size are joined by a single space.
                    add(Pair("Amazon", "${it.slotId} ${it.adSize}"))
                }
            }
}
