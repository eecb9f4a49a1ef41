package com.gardenor.util.colors

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * A color int, built from its channels or from another color with a new alpha.
 */
@JvmInline
value class Color(@ColorInt val value: Int) {

    /**
     * Keeps the RGB of the color and replaces its alpha, 0 to 255.
     */
    constructor(@ColorInt color: Int, alpha: Int) : this(ColorUtils.setAlphaComponent(color, alpha))

    /**
     * Alpha is 255, so the color is fully opaque.
     */
    constructor(red: Int, green: Int, blue: Int) : this(android.graphics.Color.rgb(red, green, blue))

    /**
     * Each channel runs from 0 to 255.
     */
    constructor(alpha: Int, red: Int, green: Int, blue: Int) :
            this(android.graphics.Color.argb(alpha, red, green, blue))

    fun adjustAlpha(factor: Float) = com.gardenor.util.colors.adjustAlpha(value, factor)

    fun multiplyColor(factor: Double) = com.gardenor.util.colors.multiplyColor(value, factor)
}
