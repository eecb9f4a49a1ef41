/*
 * Picks the view provider that lays out a native ad for a given EasyNativeAdFormat.
 * buildNativeAdViewProvider is the entry point, and its when expression must cover every enum
 * constant, so a new format will not compile until it is mapped. Each branch calls an open
 * builder, which lets a subclass replace one layout's provider while keeping the dispatch.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProviderImpl
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdViewProviderImpl
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProviderImpl

open class EasyNativeAdViewProviderFactory(
    val autoMargin: Boolean = true
) {
    fun buildNativeAdViewProvider(context: Context, format: EasyNativeAdFormat): EasyNativeAdViewProvider =
        when (format) {
            EasyNativeAdFormat.SQUARE_INSIDE -> buildSquareInsideNativeAdViewProvider(context)
            // Both rectangle formats get the same provider type, and the format is not passed on,
            // so the provider cannot tell them apart.
            EasyNativeAdFormat.RECTANGLE_INSIDE,
            EasyNativeAdFormat.RECTANGLE_LIST -> buildEasyRectangleNativeAdViewProvider(context)
            EasyNativeAdFormat.INTER_ARTICLE -> buildEasyInterArticleNativeAdViewProvider(context)
        }

    open fun buildSquareInsideNativeAdViewProvider(context: Context): EasySquareInsideNativeAdViewProvider =
        EasySquareInsideNativeAdViewProviderImpl(context)

    open fun buildEasyRectangleNativeAdViewProvider(context: Context): EasyRectangleNativeAdViewProvider =
        EasyRectangleNativeAdViewProviderImpl(context)

    open fun buildEasyInterArticleNativeAdViewProvider(context: Context): EasyInterArticleNativeAdViewProvider =
        EasyInterArticleNativeAdViewProviderImpl(context)
}
