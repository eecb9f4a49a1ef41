/*
 * Inflates the inter-article ad layout into this FrameLayout and serves its asset views by id,
 * returning itself as the ad view. Subtitle, cover and logo keep the interface's null defaults.
 * Because media is provided, a Google wrapper picks the media cover type for this format.
 */
package com.gardenor.core.ads.easy.nativead.interarticle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gardenor.core.ads.easy.R
import com.google.android.gms.ads.nativead.MediaView

/**
 * Inflates the inter-article layout and gives its asset views by id.
 */
class EasyInterArticleNativeAdViewProviderImpl(context: Context) : FrameLayout(context), EasyInterArticleNativeAdViewProvider {

    init {
        // Attaching to this during init means the getters below can find the inflated children as
        // soon as the object is constructed.
        LayoutInflater.from(context).inflate(R.layout.easy_inter_article_native_ad_view, this, true)
    }

    /**
     * Each getter runs findViewById on every access rather than caching, and yields null if the
     * layout lacks that id.
     */
    override val sponsorMention: TextView? get() = findViewById(R.id.easy_text_sponsor_mention)

    override val title: TextView? get() = findViewById(R.id.easy_text_title)

    override val media: MediaView? get() = findViewById(R.id.easy_media)

    override val description: TextView? get() = findViewById(R.id.easy_text_description)

    override val callToAction: TextView? get() = findViewById(R.id.easy_text_call_to_action)

    override val view: View get() = this
}
