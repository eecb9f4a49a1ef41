package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdViewProvider
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A Google native ad in the rectangle format.
 */
class EasyRectangleGoogleNativeAdWrapper(
    context: Context,
    ad: NativeAd,
    holder: EasyGoogleNativeAdHolder,
    factory: EasyNativeAdViewProviderFactory,
) : EasyGoogleNativeAdWrapper<EasyRectangleNativeAdViewProvider>(
    context, ad, holder, factory.buildEasyRectangleNativeAdViewProvider(context)
)
