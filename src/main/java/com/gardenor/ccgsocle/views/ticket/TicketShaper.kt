/*
 * Builds a closed outline of a ticket: a width-by-height rectangle with corners rounded by
 * circleRadius and an oval notch cut into the middle of the top and bottom edges. Segments are
 * traced clockwise from the top-left, and each arcTo is joined to the last point by a line.
 */
package com.gardenor.ccgsocle.views.ticket

import android.graphics.Path
import android.graphics.RectF

object TicketShaper {
    fun getShape(
        height: Int,
        width: Int,
        circleRadius: Float,
        radius: Float
    ): Path {
        val path = Path().apply {
            // A radius of zero falls back to an eighth of the width, so width 400 gives 50.
            val pathRadius = if (radius == 0f) width / 8f else radius
            val startY = 0 + 0f
            val endX = width - 0f
            val endY = height - 0f

            // This is the notch's left edge, not its centre: width 400 with radius 50 gives 150,
            // so the notch spans 150 to 250.
            val circleCenterX = (width / 2) - pathRadius
            val circleCenterY = endY
            val cicleDiameter = pathRadius * 2

            fillType = Path.FillType.WINDING
            moveTo(0f + circleRadius, startY)
            lineTo(circleCenterX, startY)

            // The oval is 1.5 times pathRadius tall and centred on the top edge, so it cuts 37.5
            // deep for radius 50.
            val topCircle = RectF(
                circleCenterX,
                0f - pathRadius * 3 / 4,
                circleCenterX + cicleDiameter,
                0f + pathRadius * 3 / 4
            )
            // The negative sweep from 180 passes 90, the bottom of the oval, so the notch bites
            // into the ticket.
            arcTo(topCircle, 180f, -180f)

            lineTo(endX - circleRadius, startY)

            arcTo(
                RectF(
                    endX - circleRadius * 2,
                    startY,
                    endX,
                    startY + circleRadius * 2
                ), 270f, 90f
            )

            lineTo(endX, endY - circleRadius)

            arcTo(
                RectF(
                    endX - circleRadius * 2,
                    endY - circleRadius * 2,
                    endX,
                    endY
                ), 0f, 90f
            )
            lineTo(circleCenterX + cicleDiameter, endY)

            val bottomCircle = RectF(
                circleCenterX,
                circleCenterY - pathRadius * 3 / 4,
                circleCenterX + cicleDiameter,
                circleCenterY + pathRadius * 3 / 4
            )
            // Sweeping back through 270 bends the bottom notch upward into the ticket.
            arcTo(bottomCircle, 0f, -180f)

            lineTo(0f + circleRadius, endY)

            arcTo(
                RectF(
                    0f,
                    endY - circleRadius * 2,
                    0f + circleRadius * 2,
                    endY
                ), 90f, 90f
            )

            lineTo(0f, startY - circleRadius)

            arcTo(
                RectF(
                    0f,
                    startY,
                    0f + circleRadius * 2,
                    startY + circleRadius * 2
                ), 180f, 90f
            )

            close()
        }
        return path
    }
}
