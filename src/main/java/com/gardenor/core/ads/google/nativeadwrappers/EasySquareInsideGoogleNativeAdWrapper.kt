package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProvider
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A Google native ad in the square format.
 */
class EasySquareInsideGoogleNativeAdWrapper(
    context: Context,
    ad: NativeAd,
    holder: EasyGoogleNativeAdHolder,
    factory: EasyNativeAdViewProviderFactory,
) : EasyGoogleNativeAdWrapper<EasySquareInsideNativeAdViewProvider>(
    context, ad, holder, factory.buildSquareInsideNativeAdViewProvider(context)
)
