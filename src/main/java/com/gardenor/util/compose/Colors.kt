package com.gardenor.util.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import kotlin.math.max
import kotlin.math.min

/** Maximal number of iterations of the algorithm used to find the minimum alpha */
private const val MinAlphaSearchMaxIterations = 10

/** The desired precision of the result of the algorithm used to find the minimum alpha */
private const val MinAlphaSearchPrecision = 0.003921569f // ~= 1/255

private const val MinBodyTextContrast = 4.5f
private const val MinTitleContrast = 3f

/**
 * Multiplies the current alpha, e.g. 0.8 * 0.5 = 0.4.
 */
fun Color.withAlphaFactor(factor: Float): Color {
    return copy(alpha = alpha * factor)
}

private fun Color.computeLuminanceForContrast(): Double {
    // luminance() requires an RGB model, so other models are converted to sRGB first.
    val linearSpace = if (colorSpace.model != ColorModel.Rgb) {
        convert(ColorSpaces.Srgb)
    } else this

    // The 0.05 offset is part of the contrast ratio, (L1 + 0.05) / (L2 + 0.05). For white against
    // black that gives 1.05 / 0.05 = 21.
    return linearSpace.luminance() + 0.05
}

/* Contrast algorithm */

/**
 * Calculate the contrast ratio of background against this color.
 *
 * It is important to remember that the contrast ratio depends on the
 * luminance ratio. Which means, an alpha value may impact on the
 * ratio result.
 *
 */
private fun Color.calculateContrast(background: Color): Double {
    require(background.alpha == 1f) { "Background cannot be translucent" }
    var fg = this
    // Translucent text is blended over the background first, so its alpha changes the ratio.
    if (fg.alpha < 1f) {
        fg = fg.compositeOver(background)
    }
    val l1 = fg.computeLuminanceForContrast()
    val l2 = background.computeLuminanceForContrast()
    return max(l1, l2) / min(l1, l2)
}

private fun Color.toOpaque(): Color {
    if (alpha == 1f) return this
    return copy(alpha = 1f)
}

private fun Color.minimumAlphaOver(background: Color, minContrast: Float): Float {
    require(background.alpha == 1f) { "Background cannot be translucent" }

    var low = 0f
    var high = 1f

    // -1 is returned when even the opaque color fails. Otherwise high always meets the contrast,
    // since it starts at 1 and moves only to passing values.
    val minAlpha = if (toOpaque().calculateContrast(background) >= minContrast) {
        for (i in 0..MinAlphaSearchMaxIterations) {
            // The range halves on each step, so after 8 steps it is 1/256, which is below the
            // precision. The loop stops before the iteration cap.
            if (high - low <= MinAlphaSearchPrecision) {
                break
            } else {
                val mid = (low + high) / 2f
                if (copy(alpha = mid).calculateContrast(background) < minContrast)
                    low = mid
                else
                    high = mid
            }
        }
        high
    } else {
        -1f
    }

    return minAlpha
}

/**
 * White is preferred. Results below 0 mean that color cannot reach the contrast for that role.
 */
fun Color.getTextColors(): TextColors {
    val whiteBodyAlpha = Color.White.minimumAlphaOver(this, MinBodyTextContrast)
    val whiteTitleAlpha = Color.White.minimumAlphaOver(this, MinTitleContrast)

    if (whiteBodyAlpha >= 0 && whiteTitleAlpha >= 0) {
        return TextColors(
            Color.White.copy(alpha = whiteTitleAlpha),
            Color.White.copy(alpha = whiteBodyAlpha)
        )
    }

    val blackBodyAlpha = Color.Black.minimumAlphaOver(this, MinBodyTextContrast)
    val blackTitleAlpha = Color.Black.minimumAlphaOver(this, MinTitleContrast)

    if (blackBodyAlpha >= 0 && blackTitleAlpha >= 0) {
        return TextColors(
            Color.Black.copy(alpha = blackTitleAlpha),
            Color.Black.copy(alpha = blackBodyAlpha)
        )
    }

    // If we arrive here, neither white nor black reaches both minimum contrasts.
    val bodyColor: Color =
        if (whiteBodyAlpha >= 0) Color.White.copy(alpha = whiteBodyAlpha)
        else Color.Black.copy(alpha = blackBodyAlpha)

    val titleColor: Color =
        if (whiteTitleAlpha >= 0) Color.White.copy(alpha = whiteTitleAlpha)
        else Color.Black.copy(alpha = blackTitleAlpha)

    return TextColors(titleColor, bodyColor)
}
