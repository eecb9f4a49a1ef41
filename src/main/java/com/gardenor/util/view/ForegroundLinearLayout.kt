/*
 * Gives a LinearLayout a foreground drawable by forwarding each foreground-related View hook to
 * ForegroundCompat, which keeps the per-view state. Each lifecycle override first runs the
 * LinearLayout behaviour and only then calls ForegroundCompat. As a result, the foreground sees
 * the final layout and drawable state and is drawn over the children.
 */
package com.gardenor.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout drawing a foreground drawable (android:foreground) through ForegroundCompat.
 */
open class ForegroundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Runs after the LinearLayout constructor. It hands attrs and defStyleAttr to ForegroundCompat
     * so the foreground attributes can be applied.
     */
    init {
        ForegroundCompat.init(this, attrs, defStyleAttr)
    }

    override fun getForegroundGravity(): Int = ForegroundCompat.getForegroundGravity(this)

    override fun setForegroundGravity(foregroundGravity: Int) = ForegroundCompat.setForegroundGravity(this, foregroundGravity)

    /**
     * Passes the LinearLayout's own answer and the drawable to ForegroundCompat. A drawable this
     * returns false for is not redrawn when it invalidates itself.
     */
    override fun verifyDrawable(who: Drawable): Boolean =
        ForegroundCompat.verifyDrawable(this, super.verifyDrawable(who), who)

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        ForegroundCompat.jumpDrawablesToCurrentState(this)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        ForegroundCompat.drawableStateChanged(this)
    }

    override fun setForeground(foreground: Drawable?) = ForegroundCompat.setForeground(this, foreground)

    override fun getForeground(): Drawable? = ForegroundCompat.getForeground(this)

    /**
     * ForegroundCompat runs after super has placed the children, and changed is passed on.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        ForegroundCompat.onLayout(this, changed)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ForegroundCompat.onSizeChanged(this)
    }

    /**
     * super.draw paints the background and children first, so the foreground drawn next lies on
     * top.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        ForegroundCompat.draw(this, canvas)
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        ForegroundCompat.drawableHotspotChanged(this, x, y)
    }
}
