/*
 * A FrameLayout that is the public native ad widget. Its constructors run init, which makes an
 * EasyDfpNativeAd with this view as the container, and every public call goes to that object. Set
 * configs before calling load; setting target forwards the value right away.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.gardenor.core.ads.easy.AdServer
import com.gardenor.core.ads.easy.EasyAdManager
import com.gardenor.core.ads.easy.R
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAd
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAdConfig

@Suppress("unused")
class EasyNativeAd : FrameLayout {
    private val nativeAdImpl: EasyDfpNativeAd

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Setting null keeps the earlier configuration in the delegate, since configure is called only
     * for non-null values.
     */
    var configs: Configs? = null
        set(value) {
            field = value
            if (value != null) {
                nativeAdImpl.configure(value)
                // Only the SQUARE_INSIDE format changes the background, and nothing resets it when
                // another format is set later.
                if (value.format == EasyNativeAdFormat.SQUARE_INSIDE) {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.easy_native_ad_square_background))
                }
            }
        }

    var target: String? = null
        set(value) {
            field = value
            nativeAdImpl.setTarget(value)
        }

    init {
        nativeAdImpl = when (EasyAdManager.APP_AD_SERVER) {
            AdServer.DFP -> EasyDfpNativeAd(context, this)
        }
    }

    fun load() {
        nativeAdImpl.load()
    }

    fun hit() {
        nativeAdImpl.hit()
    }

    fun destroy() {
        nativeAdImpl.destroy()
    }

    /**
     * When no format is given, it defaults to SQUARE_INSIDE, so the square background applies
     * unless a caller passes another format or null.
     */
    class Configs(val mediation: EasyMediationNativeAdConfig? = null,
                  val dfp: EasyDfpNativeAdConfig? = null,
                  val format: EasyNativeAdFormat? = EasyNativeAdFormat.SQUARE_INSIDE,
                  val adViewProviderFactory: EasyNativeAdViewProviderFactory = EasyNativeAdViewProviderFactory())
}
