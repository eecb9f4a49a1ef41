/*
 * Predicate true only for EasyNativeArgs instances; null gives false.
 */
package com.gardenor.core.ads.mediation.models

import com.gardenor.core.ads.interfaces.EasyNativeArgs

internal object EasyNativeArgsFilter : (Any?) -> Boolean {
    override fun invoke(args: Any?) = args is EasyNativeArgs
}
