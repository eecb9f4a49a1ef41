package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import android.view.View
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a Google native ad in the view of one format: the holder gives the assets and registers
 * the format's asset views, and the ad view goes inside the holder's NativeAdView, which tracks
 * clicks and impressions.
 */
abstract class EasyGoogleNativeAdWrapper<P : EasyNativeAdViewProvider>(
    context: Context,
    ad: NativeAd,
    private val holder: EasyGoogleNativeAdHolder,
    override var adViewProvider: P,
) : EasyNativeAdWrapper<NativeAd, P>(context, ad) {

    /**
     * The assets come from the holder, not from the ad passed to the base class.
     */
    override val sponsorMention get() = holder.sponsorMention
    override val title get() = holder.title
    override val subtitle get() = holder.subtitle
    override val coverUrl get() = holder.imageUrl
    override val logoUrl get() = holder.logoUrl
    override val description get() = holder.description
    override val callToAction get() = holder.callToAction

    /**
     * A format with a media view shows the ad's media there; the others show its image.
     */
    override val coverType get() = if (adViewProvider.media != null) MEDIA else IMAGE

    override val adViewWrapperDelegate: Delegate<NativeAd, P, *> = object : Delegate<NativeAd, P, EasyGoogleNativeAdWrapper<P>>(this) {
        // Clicks and impressions are counted by the NativeAdView itself.
        override fun onClick(v: View?) = Unit

        override fun hit() = Unit

        // Destroying the wrapper destroys the holder's NativeAdView.
        override fun destroy() = holder.adView.destroy()

        override fun wrapView(adView: View): View {
            // The NativeAdView holds one ad view at a time, so anything from an earlier wrap is
            // removed first.
            holder.adView.removeAllViews()
            holder.adView.addView(adView)
            // Set last, once the ad view is inside the NativeAdView, so the ad is bound with its
            // asset views already in place.
            holder.adView.setNativeAd(holder.ad)
            return holder.adView
        }
    }

    init {
        // Only the asset views the format provides are registered. sponsorMention is never
        // registered here.
        adViewProvider.title?.let(holder::setTitleView)
        adViewProvider.subtitle?.let(holder::setSubtitleView)
        adViewProvider.logo?.let(holder::setLogoView)
        adViewProvider.cover?.let(holder::setImageView)
        adViewProvider.media?.let(holder::setMediaView)
        adViewProvider.description?.let(holder::setDescriptionView)
        adViewProvider.callToAction?.let(holder::setCallToActionView)
    }
}
