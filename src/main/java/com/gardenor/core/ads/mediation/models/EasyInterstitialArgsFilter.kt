/*
 * Predicate true only for EasyInterstitialArgs instances; null and other types give false.
 */
package com.gardenor.core.ads.mediation.models

import com.gardenor.core.ads.interfaces.EasyInterstitialArgs

internal object EasyInterstitialArgsFilter : (Any?) -> Boolean {
    override fun invoke(args: Any?) = args is EasyInterstitialArgs
}
