/*
 * Supplies the mediation pieces for a native ad slot: one adapter kept for the life of the
 * instance, the mediation entry of the shared configs, and wrapAd, which turns a loaded Google
 * NativeAd into a view wrapper picked by format. Every wrapper gets a fresh view holder for that
 * ad plus the inherited adViewProviderFactory.
 */
package com.gardenor.core.ads.mediation.nativead

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.gardenor.core.ads.easy.nativead.EasyAbstractNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAd
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasyGoogleNativeAdHolder
import com.gardenor.core.ads.google.nativeadwrappers.EasyInterArticleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasyRectangleGoogleNativeAdWrapper
import com.gardenor.core.ads.google.nativeadwrappers.EasySquareInsideGoogleNativeAdWrapper
import com.gardenor.core.ads.mediation.adapters.EasyMediationNativeAdAdapter
import com.gardenor.core.ads.mediation.models.EasyMediationArgs

class EasyMediationNativeAd(context: Context, container: FrameLayout) :
    EasyAbstractNativeAd<EasyMediationArgs, Any, EasyMediationNativeAdAdapter, EasyMediationNativeAdConfig>(
        context,
        container
    ) {

    /**
     * Built once from the constructor's context, so every getAdapter call hands back this same
     * instance.
     */
    private val adapter = EasyMediationNativeAdAdapter(context)

    /**
     * Passes the mediation entry of the shared configs through unchanged, so a missing entry gives
     * a null config.
     */
    override fun getConfig(configs: EasyNativeAd.Configs): EasyMediationNativeAdConfig? = configs.mediation

    override fun getAdapter(): EasyMediationNativeAdAdapter = adapter

    /**
     * Only a Google NativeAd is wrapped and any other ad object gives null; the unchecked cast
     * widens the chosen wrapper to the Any-typed wrapper this signature returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun wrapAd(
        ad: Any,
        format: EasyNativeAdFormat
    ): EasyNativeAdWrapper<Any, *>? = when (ad) {
        is NativeAd -> {
            // One holder per ad, shared with whichever wrapper the format selects.
            val viewHolder = EasyGoogleNativeAdHolder(
                context,
                ad
            )
            when (format) {
                EasyNativeAdFormat.SQUARE_INSIDE ->
                    EasySquareInsideGoogleNativeAdWrapper(
                        context,
                        ad,
                        viewHolder,
                        adViewProviderFactory
                    )
                // Both rectangle formats use the same wrapper class, so changing it affects both.
                EasyNativeAdFormat.RECTANGLE_INSIDE, EasyNativeAdFormat.RECTANGLE_LIST ->
                    EasyRectangleGoogleNativeAdWrapper(
                        context,
                        ad,
                        viewHolder,
                        adViewProviderFactory
                    )
                EasyNativeAdFormat.INTER_ARTICLE ->
                    EasyInterArticleGoogleNativeAdWrapper(
                        context,
                        ad,
                        viewHolder,
                        adViewProviderFactory
                    )
            } as EasyNativeAdWrapper<Any, *>
        }
        else -> null
    }

    override fun setTarget(target: String?) {
    }
}
