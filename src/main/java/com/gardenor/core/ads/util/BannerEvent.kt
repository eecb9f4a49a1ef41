/*
 * Gives each banner container callback its own sealed subtype, so a collector can handle every
 * case with an exhaustive when.
 */
package com.gardenor.core.ads.util

import android.view.View

sealed class BannerEvent {
    data class Load(public val bannerView: View) : BannerEvent()
    object NoBanner : BannerEvent()
    data class Error(public val bannerView: View, public val error: Throwable?) : BannerEvent()
    data class Click(public val bannerView: View) : BannerEvent()
    data class Event(
        public val bannerView: View,
        public val name: String,
        public val info: String
    ) : BannerEvent()
}
