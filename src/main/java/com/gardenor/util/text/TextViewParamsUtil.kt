/*
 * Applies an EasyTextUiParams to a TextView: null params hide the view, and otherwise only the
 * non-null fields are applied.
 */
@file:JvmName("TextViewParamsUtil")

package com.gardenor.util.text

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.gardenor.util.compat.setColorFilter as setColorFilterCompat
import com.gardenor.util.resource.FontUtil

fun TextView.applyParams(params: EasyTextUiParams?) {
    params ?: run {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    if (params.text != null)
        text = params.text
    params.textColor?.run {
        setTextColor(this)
    }
    params.textFontQuery?.run {
        FontUtil.getFont(context, this, FontUtil.FontRequestTextView(this@applyParams))
    }
    params.background?.run {
        background = ResourcesCompat.getDrawable(resources, this, context.theme)
    }
    // Runs after the drawable step, so SRC_IN tints the current background drawable; with no
    // drawable, the colour becomes a plain background.
    params.backgroundColor?.let {
        background?.run {
            this.setColorFilterCompat(it, PorterDuff.Mode.SRC_IN)
        } ?: setBackgroundColor(it)
    }
}
