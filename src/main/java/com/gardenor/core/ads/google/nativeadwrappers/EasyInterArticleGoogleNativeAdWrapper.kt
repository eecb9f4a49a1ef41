package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProvider
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A Google native ad in the inter-article format.
 */
class EasyInterArticleGoogleNativeAdWrapper(
    context: Context,
    ad: NativeAd,
    holder: EasyGoogleNativeAdHolder,
    factory: EasyNativeAdViewProviderFactory,
) : EasyGoogleNativeAdWrapper<EasyInterArticleNativeAdViewProvider>(
    context, ad, holder, factory.buildEasyInterArticleNativeAdViewProvider(context)
)
