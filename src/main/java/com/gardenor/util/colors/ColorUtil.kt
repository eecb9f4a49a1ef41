/*
 * Parses hex color strings and builds or adjusts colors from packed ARGB integers. The channel
 * readers wrap the platform Color helpers and feed the scaling, alpha and websafe functions.
 * findTextColors uses the two contrast constants to pick white or black text alpha for a
 * background.
 */
@file:JvmName("ColorUtil")

package com.gardenor.util.colors

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/*
 * Utility functions for red, green or blue colors from an integer. Or create colors from hexadecimal strings.
 * Or even modify colors.
 */

/**
 * Minimum contrast ratio for following medium size texts.
 */
private const val MIN_CONTRAST_BODY_TEXT = 4.5f

/**
 * Minimum contrast ratio for following large size texts.
 */
private const val MIN_CONTRAST_TITLE_TEXT = 3f

/**
 * Null or empty input throws "Unknown color". A string the platform parser rejects is retried once
 * with a '#' prepended, e.g. "ff0000" becomes "#ff0000".
 */
fun parseColor(hexString: String?): Color {
    if (!hexString.isNullOrEmpty()) {
        try {
            return Color(android.graphics.Color.parseColor(hexString))
        } catch (e: java.lang.IllegalArgumentException) {
            // The retried string starts with '#', so a second failure is rethrown instead of
            // recursing again.
            if (hexString[0] != '#') return parseColor("#$hexString")
            throw e
        }
    }
    throw IllegalArgumentException("Unknown color")
}

fun String?.toColor(): Color {
    return parseColor(this)
}

fun alpha(@ColorInt color: Int) = android.graphics.Color.alpha(color)

fun red(@ColorInt color: Int) = android.graphics.Color.red(color)

fun green(@ColorInt color: Int) = android.graphics.Color.green(color)

fun blue(@ColorInt color: Int) = android.graphics.Color.blue(color)

fun adjustAlpha(@ColorInt color: Int, factor: Float): Color {
    // Alpha 200 with factor 0.5 rounds to 100.
    return Color(color, (alpha(color) * factor).roundToInt())
}

fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Color {
    return Color(ColorUtils.setAlphaComponent(color, alpha))
}

fun multiplyColor(@ColorInt color: Int, factor: Double): Color {
    // Channels are truncated toward zero, e.g. red 201 times 0.5 gives 100, and alpha is kept.
    return Color(alpha(color), (red(color) * factor).toInt(), (green(color) * factor).toInt(), (blue(color) * factor).toInt())
}

fun getClosestWebsafeColor(@ColorInt color: Int): Color {
    // Snaps each channel to the nearest of 0, 51, ..., 255: red 100 gives 1.96, rounded to 2, so
    // 102.
    return Color(
        (red(color) / 255f * 5f).roundToInt() * 51,
        (green(color) / 255f * 5f).roundToInt() * 51,
        (blue(color) / 255f * 5f).roundToInt() * 51
    )
}

fun isWebsafe(@ColorInt color: Int): Boolean {
    return red(color) % 51 == 0 && green(color) % 51 == 0 && blue(color) % 51 == 0
}

/**
 * Each alpha is the smallest 0..255 value meeting the ratio, or -1 when opaque text falls short.
 * White wins over black, and only if neither meets both ratios is each role chosen separately.
 */
fun findTextColors(backgroundColor: Color): TextColors {
    val white = android.graphics.Color.WHITE
    val whiteBodyAlpha = ColorUtils.calculateMinimumAlpha(white, backgroundColor.value, MIN_CONTRAST_BODY_TEXT)
    val whiteTitleAlpha = ColorUtils.calculateMinimumAlpha(white, backgroundColor.value, MIN_CONTRAST_TITLE_TEXT)

    if (whiteBodyAlpha != -1 && whiteTitleAlpha != -1) {
        return TextColors(
            Color(ColorUtils.setAlphaComponent(white, whiteBodyAlpha)),
            Color(ColorUtils.setAlphaComponent(white, whiteTitleAlpha))
        )
    }

    val black = android.graphics.Color.BLACK
    val blackBodyAlpha = ColorUtils.calculateMinimumAlpha(black, backgroundColor.value, MIN_CONTRAST_BODY_TEXT)
    val blackTitleAlpha = ColorUtils.calculateMinimumAlpha(black, backgroundColor.value, MIN_CONTRAST_TITLE_TEXT)

    if (blackBodyAlpha != -1 && blackTitleAlpha != -1) {
        return TextColors(
            Color(ColorUtils.setAlphaComponent(black, blackBodyAlpha)),
            Color(ColorUtils.setAlphaComponent(black, blackTitleAlpha))
        )
    }

    return TextColors(
        if (whiteBodyAlpha != -1) Color(ColorUtils.setAlphaComponent(white, whiteBodyAlpha))
        else Color(ColorUtils.setAlphaComponent(black, blackBodyAlpha)),
        if (whiteTitleAlpha != -1) Color(ColorUtils.setAlphaComponent(white, whiteTitleAlpha))
        else Color(ColorUtils.setAlphaComponent(black, blackTitleAlpha)),
    )

}
