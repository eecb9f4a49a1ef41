package com.gardenor.util.colors

/**
 * Text colors readable over a background, as found by [findTextColors].
 */
data class TextColors(val body: Color, val title: Color)
