/*
 * Inflates the rectangle ad layout into this FrameLayout and serves its asset views by id, with
 * itself as the ad view. It offers a logo but no media, so a Google wrapper picks the image cover
 * type for it. Subtitle and cover stay at the interface's null defaults.
 */
package com.gardenor.core.ads.easy.nativead.rectangle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gardenor.core.ads.easy.R

/**
 * Inflates the rectangle layout and gives its asset views by id.
 */
class EasyRectangleNativeAdViewProviderImpl(context: Context) : FrameLayout(context), EasyRectangleNativeAdViewProvider {

    init {
        LayoutInflater.from(context).inflate(R.layout.easy_rectangle_native_ad_view, this, true)
    }

    override val sponsorMention: TextView? get() = findViewById(R.id.easy_text_sponsor_mention)

    override val title: TextView? get() = findViewById(R.id.easy_text_title)

    /**
     * The logo is the only image asset of this format, and a Google wrapper registers it as the
     * ad's logo view.
     */
    override val logo: ImageView? get() = findViewById(R.id.easy_logo)

    override val description: TextView? get() = findViewById(R.id.easy_text_description)

    override val callToAction: TextView? get() = findViewById(R.id.easy_text_call_to_action)

    override val view: View get() = this
}
