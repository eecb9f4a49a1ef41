package com.gardenor.core.ads.easy.nativead.interarticle

import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider

/**
 * The native ad between two parts of an article: full width media under its title.
 */
interface EasyInterArticleNativeAdViewProvider : EasyNativeAdViewProvider
