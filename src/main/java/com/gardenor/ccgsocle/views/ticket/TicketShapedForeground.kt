/*
 * Clips its own drawing and its children to the ticket outline that TicketShaper builds from the
 * current size, radius and cutoutRadius. It also lets its parent move the two gradient guidelines.
 */
package com.gardenor.ccgsocle.views.ticket

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.gardenor.ccgsocle.R

class TicketShapedForeground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    var radius: Float = 0f
    var cutoutRadius: Float = 0f

    /**
     * First built with zero size and zero radii. It is rebuilt only in onSizeChanged, so a radius
     * or cutoutRadius set later takes effect at the next size change.
     */
    var shapePath: Path = getPath()

    init {
        setWillNotDraw(false)
    }

    fun setWhiteGradientPosition(topPosition: Float, bottomPosition: Float) {
        // Copies the current constraints, changes just the two guideline percentages and applies
        // them back to this layout.
        ConstraintSet().apply {
            clone(this@TicketShapedForeground)

            setGuidelinePercent(R.id.top_gradient, topPosition)
            setGuidelinePercent(R.id.bottom_gradient, bottomPosition)

            setConstraintSet(this)
        }
    }

    override fun draw(canvas: Canvas) {
        // Clipping before super.draw keeps the background and the children inside the ticket
        // shape.
        canvas.clipPath(shapePath)
        super.draw(canvas)
    }

    fun getPath(): Path = TicketShaper.getShape(height, width, radius, cutoutRadius)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shapePath = getPath()
    }
}
