@file:JvmName("TextViewUtil")

package com.gardenor.util.view

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Measure received TextView text width.
 */
fun TextView.measureTextWidth(): Int {
    // Width is the measured glyph advance truncated to whole pixels plus horizontal padding; empty
    // text gives 0 with no padding.
    return if (this.text.isNullOrEmpty())
        0
    else paint.measureText(
        this.text,
        0,
        length()
    ).toInt() + paddingLeft + paddingRight
}

@SuppressLint("RtlHardcoded")
private fun TextView.getLayoutAlignment() =
    when (this.textAlignment) {
        View.TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
        View.TEXT_ALIGNMENT_GRAVITY -> {
            // Only the horizontal part of gravity is used, kept relative so START and END are not
            // turned into LEFT and RIGHT.
            when (this.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
                Gravity.START -> Layout.Alignment.ALIGN_NORMAL
                Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }
        View.TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
        View.TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
        View.TEXT_ALIGNMENT_VIEW_START -> Layout.Alignment.ALIGN_NORMAL
        View.TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
        else -> Layout.Alignment.ALIGN_NORMAL
    }

private fun TextView.createFakeLayout(width : Int) = if (text.isNullOrEmpty()) {
    null
} else {
    // The text is laid out at the given width with the view's paint, alignment, line spacing and
    // font padding, so height and line count track what the view would draw.
    StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
        .setAlignment(getLayoutAlignment())
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding).build()
}

/**
 * Measure received TextView text height.
 */
fun TextView.measureTextHeight(width : Int): Int {
    return if (text.isNullOrEmpty()) {
        0
    } else {
        // The view's own layout is used when it has been laid out, so width only matters before
        // the first layout pass.
        val layout = if (this.layout != null) this.layout else createFakeLayout(width)

        layout?.height ?: 0
    }
}

/**
 * Count lines of text views
 */
fun TextView.countLines(width : Int): Int {
    return if (text.isNullOrEmpty()) {
        0
    } else {
        val layout = if (this.layout != null) this.layout else createFakeLayout(width)

        layout?.lineCount ?: 0
    }
}

private fun TextView.setSubtextSpan(spannable: Spannable? = null, fulltext : String, subtext: String, span: Any) : Spannable {
    // With no spannable given, the full text is first set on the view as spannable text and read
    // back, so the spans show on the view; a passed spannable (a former result) is reused as is,
    // so later calls stack spans on the same object.
    var currentSpannable = spannable ?: {
        this.setText(fulltext, TextView.BufferType.SPANNABLE)
        SpannableString.valueOf(this.text)
    }()

    // Only the first occurrence of subtext gets the span; an absent subtext gets none.
    if (fulltext.indexOf(subtext) >= 0) currentSpannable.setSpan(
        span,
        fulltext.indexOf(subtext),
        fulltext.indexOf(subtext) + subtext.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return currentSpannable
}

/**
 * Sets and color part of TextView text
 * Can be called multiple times by passing same spannable result
 */
@JvmOverloads
fun setTextColor(view: TextView, spannable: Spannable? = null, fulltext : String, subtext : String, @ColorInt color: Int) : Spannable {
    return view.setColoredText(spannable, fulltext, subtext, color)
}

/**
 * Sets Bold a part of TextView text
 * Can be called multiple times by passing same spannable result
 */
@JvmOverloads
fun setTextBold(view: TextView, spannable: Spannable? = null, fulltext : String, subtext : String) : Spannable {
    return view.setBoldText(spannable, fulltext, subtext)
}

/**
 * Sets and color part of TextView text
 * Can be called multiple times by passing same spannable result
 */
@JvmOverloads
fun TextView.setColoredText(spannable: Spannable? = null, fullText : String, subText : String, @ColorInt color: Int) : Spannable {
    return this.setSubtextSpan(spannable, fullText, subText, ForegroundColorSpan(color))
}

/**
 * Sets Bold a part of TextView text
 * Can be called multiple times by passing same spannable result
 */
@JvmOverloads
fun TextView.setBoldText(spannable: Spannable? = null, fullText : String, subText : String) : Spannable {
    return this.setSubtextSpan(spannable, fullText, subText, StyleSpan(Typeface.BOLD))
}

/**
 * Sets italic a part of TextView text
 * Can be called multiple times by passing same spannable result
 */
fun TextView.setItalicText(spannable: Spannable? = null, fullText : String, subText : String) : Spannable {
    return this.setSubtextSpan(spannable, fullText, subText, StyleSpan(Typeface.ITALIC))
}

/**
 * Sets Size for a part of TextView text
 * Can be called multiple times by passing same spannable result
 */
@JvmOverloads
fun TextView.setTextSize(spannable: Spannable? = null, fullText : String, subText : String, fontSize : Int) : Spannable {
    // The size is taken in pixels, since the span is built with dip set to false.
    return this.setSubtextSpan(spannable, fullText, subText, AbsoluteSizeSpan(fontSize, false))
}

/**
 * Sets custom font
 */
fun TextView.setFont(@FontRes resId: Int) {
    // A zero resource id clears the typeface instead of looking up a font.
    if (resId == 0) {
        this.typeface = null
        return
    }

    // The font is applied from the callback, which may run after this call returns; on failure the
    // current typeface stays.
    ResourcesCompat.getFont(context, resId, object : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            this@setFont.typeface = typeface
        }

        override fun onFontRetrievalFailed(reason: Int) { }
    }, null)
}
