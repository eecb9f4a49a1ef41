/*
 * Pairs the text colors chosen for titles and for body text.
 */
package com.gardenor.util.compose

import androidx.compose.ui.graphics.Color

data class TextColors(
    val title: Color,
    val body: Color,
)
