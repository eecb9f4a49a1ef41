package com.gardenor.core.ads.easy.nativead.square

import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider

/**
 * The square native ad: sponsor mention, image, title and description, call to action.
 */
interface EasySquareInsideNativeAdViewProvider : EasyNativeAdViewProvider {
    /**
     * Each format applies this to its own title view.
     */
    fun centerTitle(center: Boolean)
}
