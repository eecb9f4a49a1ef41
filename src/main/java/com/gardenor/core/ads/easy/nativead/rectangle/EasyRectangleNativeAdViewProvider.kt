package com.gardenor.core.ads.easy.nativead.rectangle

import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider

/**
 * The rectangle native ad, inside a page or as a list row: logo beside the texts.
 */
interface EasyRectangleNativeAdViewProvider : EasyNativeAdViewProvider
