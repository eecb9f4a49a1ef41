/*
 * Wraps a loaded NativeAd. It copies the headline, store, icon URI, first image URI, body and
 * call-to-action into values once, at construction. It also creates a NativeAdView. Callers fill
 * their own views from these values, then register each view as the matching asset view through
 * the setters.
 */
package com.gardenor.core.ads.google.nativeadwrappers

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.gardenor.core.ads.easy.R

class EasyGoogleNativeAdHolder(private val context: Context, val ad: NativeAd) {

    val adView = NativeAdView(context)

    val title: String? = ad.headline

    val subtitle: String? = ad.store

    val logoUrl: String? = ad.icon?.uri?.toString()

    /**
     * Only the first image is used; the value is null when the ad has no images or the image has
     * no URI.
     */
    val imageUrl: String? = ad.images.firstOrNull()?.uri?.toString()

    val description: String? = ad.body

    val callToAction: String? = ad.callToAction

    fun setTitleView(textView: TextView) {
        adView.headlineView = textView
    }

    fun setSubtitleView(textView: TextView) {
        adView.storeView = textView
    }

    fun setLogoView(imageView: ImageView) {
        adView.iconView = imageView
    }

    fun setImageView(imageView: ImageView) {
        adView.setImageView(imageView)
    }

    fun setMediaView(mediaView: MediaView) {
        adView.mediaView = mediaView
    }

    /**
     * Read from resources on each access instead of being stored.
     */
    val sponsorMention: String
        get() = context.getString(R.string.sponsored)

    fun setDescriptionView(textView: TextView) {
        adView.bodyView = textView
    }

    fun setCallToActionView(textView: TextView) {
        adView.callToActionView = textView
    }
}
