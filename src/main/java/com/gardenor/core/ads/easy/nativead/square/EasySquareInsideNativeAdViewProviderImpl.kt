/*
 * A FrameLayout that inflates the square native ad layout into itself and hands its child views to
 * callers through the provider interface. Each exposed view is looked up with findViewById on
 * every read, while the title and description container is found once, lazily, when centerTitle
 * first runs. The view property returns this layout so it can be added to a parent directly.
 */
package com.gardenor.core.ads.easy.nativead.square

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardenor.core.ads.easy.R

class EasySquareInsideNativeAdViewProviderImpl : FrameLayout,
    EasySquareInsideNativeAdViewProvider {

    private val titleAndDescContainer by lazy {
        findViewById<LinearLayout>(R.id.title_and_desc_container)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.easy_square_inside_native_ad_view, this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.easy_square_inside_native_ad_view, this, true)
    }

    override val sponsorMention
        get() = findViewById<TextView>(R.id.easy_text_sponsor_mention)

    override val title
        get() = findViewById<TextView>(R.id.easy_text_title)

    override val cover
        get() = findViewById<ImageView>(R.id.easy_logo)

    override val description
        get() = findViewById<TextView>(R.id.easy_text_description)

    override val callToAction
        get() = findViewById<TextView>(R.id.easy_text_call_to_action)
    override val view: View
        get() = this

    override fun centerTitle(center: Boolean) {
        // True centres the container's content vertically, false pins it to the top; the safe call
        // does nothing if the layout has no such container.
        titleAndDescContainer?.gravity = if (center) Gravity.CENTER_VERTICAL else Gravity.TOP
    }
}
