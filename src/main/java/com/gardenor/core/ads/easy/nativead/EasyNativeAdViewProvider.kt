package com.gardenor.core.ads.easy.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView

/**
 * The view of one native ad format and its asset views; a format without some asset leaves it
 * null, and the wrapper skips it.
 */
interface EasyNativeAdViewProvider {
    /**
     * The only member without a default. A format overrides just the asset views its layout has.
     */
    val view: View

    val sponsorMention: TextView? get() = null

    val title: TextView? get() = null

    val subtitle: TextView? get() = null

    val cover: ImageView? get() = null

    val media: MediaView? get() = null

    val logo: ImageView? get() = null

    val description: TextView? get() = null

    val callToAction: TextView? get() = null
}
