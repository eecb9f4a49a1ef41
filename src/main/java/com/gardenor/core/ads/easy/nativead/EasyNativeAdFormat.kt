/*
 * Layout kinds for native ads; both rectangle kinds share one provider.
 */
package com.gardenor.core.ads.easy.nativead

enum class EasyNativeAdFormat {
    SQUARE_INSIDE, RECTANGLE_INSIDE, RECTANGLE_LIST, INTER_ARTICLE
}
