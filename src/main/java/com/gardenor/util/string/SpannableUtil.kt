/*
 * Extension functions that wrap any CharSequence in a Spannable with one style span: underline,
 * bold, italic, strikethrough or foreground colour. The span covers a range that defaults to the
 * whole text. Every public function goes through addSpan. The colour-resource overload turns the
 * resource into a colour int and passes it to the int overload.
 */
@file:JvmName("SpannableUtil")

package com.gardenor.util.string

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * SpannableString.valueOf returns the receiver itself when it is already a SpannableString, so
 * chained calls such as bold().color(c) stack their spans on one object.
 */
private fun CharSequence.addSpan(span: Any, start: Int, end: Int): Spannable = SpannableString.valueOf(this).apply {
    setSpan(span, start, end, 0)
}

@JvmOverloads
fun CharSequence.underline(start: Int = 0, end: Int = length): Spannable = addSpan(UnderlineSpan(), start, end)

@JvmOverloads
fun CharSequence.bold(start: Int = 0, end: Int = length): Spannable = addSpan(StyleSpan(Typeface.BOLD), start, end)

@JvmOverloads
fun CharSequence.italic(start: Int = 0, end: Int = length): Spannable = addSpan(StyleSpan(Typeface.ITALIC), start, end)

@JvmOverloads
fun CharSequence.strikethrough(start: Int = 0, end: Int = length): Spannable = addSpan(StrikethroughSpan(), start, end)

@JvmOverloads
fun CharSequence.color(color: Int, start: Int = 0, end: Int = length): Spannable =
        addSpan(ForegroundColorSpan(color), start, end)

@JvmOverloads
fun CharSequence.color(context: Context, @ColorRes colorRes: Int, start: Int = 0, end: Int = length): Spannable =
        color(ContextCompat.getColor(context, colorRes), start, end)
