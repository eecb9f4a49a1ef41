/*
 * Predicate true only for EasyBannerArgs instances; null gives false.
 */
package com.gardenor.core.ads.mediation.models

import com.gardenor.core.ads.interfaces.EasyBannerArgs

internal object EasyBannerArgsFilter : (Any?) -> Boolean {
    override fun invoke(args: Any?) = args is EasyBannerArgs
}
