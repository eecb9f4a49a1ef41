/*
 * Debug modifier that counts runs of its composed block and draws a border that grows with
 * recompositions since the last three-second quiet spell. A restarting effect copies the count
 * into state, and drawing outlines the difference.
 */
package com.gardenor.util.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.min

private val recomposeModifier = Modifier.composed(inspectorInfo = debugInspectorInfo {}) {
    // Plain array, not state, so incrementing it in composition does not notify Compose.
    val totalCompositions = remember { Array<Long>(1) { 0L } }
    totalCompositions[0]++

    val totalCompositionsAtLastTimeout = remember { mutableStateOf(0L) }

    // Each new count cancels the pending delay. After 3000 ms without recomposition, the state
    // write redraws with diff 0, hiding the border.
    LaunchedEffect(totalCompositions[0]) {
        delay(3000L)
        totalCompositionsAtLastTimeout.value = totalCompositions[0]
    }

    Modifier.drawWithCache {
        onDrawWithContent {
            drawContent()

            val diff = totalCompositions[0] - totalCompositionsAtLastTimeout.value

            if (size.minDimension > 0f && diff > 0) {
                val (color, borderInDp) = when {
                    // diff 1 gives 1 px blue and 2 gives 2 dp green. Beyond that, yellow shifts
                    // toward red by (diff-1)/100, capped at 1, with width diff dp.
                    diff == 1L -> Pair(Color.Blue, 1f)
                    diff == 2L -> Pair(Color.Green, 2.dp.toPx())
                    else -> Pair(
                        lerp(
                            Color.Yellow.copy(alpha = 0.8F),
                            Color.Red.copy(alpha = 0.5F),
                            min(1f, (diff - 1) / 100f)
                        ),
                        diff.toInt().dp.toPx()
                    )
                }

                // Insetting by half the stroke width keeps it inside: 4 px on 100x50 draws at
                // (2,2), size 96x46.
                val offsetInDp = borderInDp / 2

                // Twice the width beyond the shorter side would overlap, so the area is filled.
                val fill = borderInDp * 2 > size.minDimension

                val topLeft = if (fill) Offset.Zero else Offset(offsetInDp, offsetInDp)
                val drawSize = if (fill) size else Size(
                    width = size.width - borderInDp,
                    height = size.height - borderInDp
                )
                val style = if (fill) Fill else Stroke(width = borderInDp)

                drawRect(
                    brush = SolidColor(color),
                    topLeft = topLeft,
                    size = drawSize,
                    style = style
                )
            }
        }
    }
}

/**
 * Draw a border when the UI is recomposed so you can see in real time the recompositions on the screen.
 */
fun Modifier.recomposeHighlighter(): Modifier = this.then(recomposeModifier)
