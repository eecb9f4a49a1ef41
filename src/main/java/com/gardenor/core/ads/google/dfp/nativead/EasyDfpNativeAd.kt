/*
 * Plugs Google Ad Manager native ads into the generic native-ad base class. It supplies the
 * adapter that loads ads, picks the Dfp section of the shared configs, and turns each loaded
 * NativeAd into a view wrapper that matches the requested format. The only state it keeps is the
 * adapter, which is built once per instance.
 */
package com.gardenor.core.ads.google.dfp.nativead

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.nativeadwrappers.EasyGoogleNativeAdHolder
import com.gardenor.core.ads.google.nativeadwrappers.EasyInterArticleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasyRectangleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasySquareInsideGoogleNativeAdWrapper

class EasyDfpNativeAd(
    context: Context,
    container: FrameLayout,
) : EasyAbstractNativeAd<EasyDfpArgs, NativeAd, EasyNativeAdAdapter<NativeAd, EasyDfpArgs>, EasyDfpNativeAdConfig>(context, container) {

    /**
     * Created once in the constructor, so getAdapter hands back the same adapter on every call.
     */
    private val adapter = EasyDfpNativeAdAdapter(context)

    override fun getAdapter() = adapter

    override fun getConfig(configs: EasyNativeAd.Configs) = configs.dfp

    /**
     * One holder is built per ad and passed to whichever wrapper is chosen. RECTANGLE_INSIDE and
     * RECTANGLE_LIST share one wrapper type. The when is the return value, so it must cover every
     * format, and a new EasyNativeAdFormat value needs a branch here.
     */
    override fun wrapAd(ad: NativeAd, format: EasyNativeAdFormat): EasyNativeAdWrapper<NativeAd, *> {
        val holder = EasyGoogleNativeAdHolder(context, ad)
        return when (format) {
            EasyNativeAdFormat.SQUARE_INSIDE -> EasySquareInsideGoogleNativeAdWrapper(context, ad, holder, adViewProviderFactory)
            EasyNativeAdFormat.RECTANGLE_INSIDE,
            EasyNativeAdFormat.RECTANGLE_LIST -> EasyRectangleGoogleNativeAdWrapper(context, ad, holder, adViewProviderFactory)
            EasyNativeAdFormat.INTER_ARTICLE -> EasyInterArticleGoogleNativeAdWrapper(context, ad, holder, adViewProviderFactory)
        }
    }

    /**
     * The body is empty, so a target passed here has no effect on Dfp ads.
     */
    override fun setTarget(target: String?) {
    }
}
