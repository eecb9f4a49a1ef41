/*
 * Gives any View a foreground drawable by keeping its state in a per-view ForegroundInfo and
 * exposing methods that the view's own overrides forward to. init reads the gravity, drawable and
 * padding choice from attributes, and setForeground swaps drawables and hooks up callbacks.
 * onLayout and onSizeChanged mark the bounds stale, and draw recomputes them lazily before
 * drawing. The state, hotspot and jump methods keep the drawable in step with the view.
 */
package com.gardenor.util.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.gardenor.util.R

object ForegroundCompat {
    @JvmOverloads
    fun init(view: View, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        view.context?.let {
            val a = it.obtainStyledAttributes(attrs, R.styleable.ForegroundLayout,
                defStyleAttr, defStyleRes)

            // Keeps the current gravity when the attribute is absent.
            view.foregroundInfo.gravity = (a.getInt(R.styleable.ForegroundLayout_android_foregroundGravity, view.foregroundInfo.gravity))

            val d = a.getDrawable(R.styleable.ForegroundLayout_android_foreground)
            if (d != null) {
                setForeground(view, d)
            }

            // Defaults to true, which makes draw size the foreground to the whole view.
            view.foregroundInfo.insidePadding = a.getBoolean(R.styleable.ForegroundLayout_foregroundInsidePadding, true)

            a.recycle()
        }
    }

    fun getForegroundGravity(view: View) = view.foregroundInfo.gravity

    fun setForegroundGravity(view: View, gravity: Int) {
        // An equal gravity returns early without a relayout.
        if (view.foregroundInfo.gravity != gravity) {

            var gravity = gravity

            // A missing horizontal or vertical part defaults to start or top, so CENTER_VERTICAL
            // alone becomes CENTER_VERTICAL or START.
            if (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                gravity = gravity or Gravity.START
            }

            if (gravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                gravity = gravity or Gravity.TOP
            }

            view.foregroundInfo.gravity = gravity

            if (view.foregroundInfo.gravity == Gravity.FILL && view.foregroundInfo.drawable != null) {
                val padding = Rect()
                view.foregroundInfo.drawable?.getPadding(padding)
            }

            view.requestLayout()
        }
    }

    fun verifyDrawable(view: View, superVerifyDrawable: Boolean, who: Drawable?): Boolean {
        // True when the superclass accepts the drawable or it is the foreground, so the
        // foreground's invalidations and animations are honoured.
        return (superVerifyDrawable || who == view.foregroundInfo.drawable)
    }

    fun jumpDrawablesToCurrentState(view: View) {
        view.foregroundInfo.drawable?.apply { this.jumpToCurrentState() }
    }

    fun drawableStateChanged(view: View) {
        view.foregroundInfo.drawable?.let { drawable ->
            if (drawable.isStateful) {
                // Copies the view's current state set, such as pressed, so state-list foregrounds
                // update.
                view.foregroundInfo.drawable?.setState(view.drawableState)
            }
        }
    }

    fun setForeground(view: View, drawable: Drawable?) {
        // Setting the same drawable again does nothing.
        if (drawable != view.foregroundInfo.drawable) {
            // Detaching the old drawable stops its callbacks and scheduled frames from reaching
            // this view.
            view.foregroundInfo.drawable?.callback = null
            view.foregroundInfo.drawable?.let {
                view.unscheduleDrawable(it)
            }

            view.foregroundInfo.drawable = drawable

            if (drawable != null) {
                // Views that skip drawing by default need drawing turned on to show the
                // foreground; it stays on when the foreground is removed, as the view may draw
                // its own content.
                view.setWillNotDraw(false)
                drawable.callback = view
                if (drawable.isStateful) {
                    drawable.state = view.drawableState
                }
                if (view.foregroundInfo.gravity == Gravity.FILL) {
                    val padding = Rect()
                    drawable.getPadding(padding)
                }
            } else {
                view.setWillNotDraw(false)
            }
            view.requestLayout()
            view.invalidate()
        }
    }

    fun getForeground(view: View) = view.foregroundInfo.drawable

    fun onLayout(view: View, changed: Boolean) {
        // The OR keeps a pending change until draw consumes it.
        view.foregroundInfo.boundsChanged = view.foregroundInfo.boundsChanged or changed
    }

    fun onSizeChanged(view: View) {
        view.foregroundInfo.boundsChanged = true
    }

    fun draw(view: View, canvas: Canvas) {
        view.foregroundInfo.drawable?.let {
            if (view.foregroundInfo.boundsChanged) {
                view.foregroundInfo.boundsChanged = false
                val w = view.right - view.left
                val h = view.bottom - view.top

                // When true, the bounds cover the whole view; otherwise padding is excluded.
                if (view.foregroundInfo.insidePadding) {
                    view.foregroundInfo.selfBounds.set(0, 0, w, h)
                } else {
                    view.foregroundInfo.selfBounds.set(view.paddingLeft, view.paddingTop,
                        w - view.paddingRight, h - view.paddingBottom)
                }

                // Places the drawable's intrinsic size inside selfBounds by gravity. With FILL,
                // overlayBounds equals selfBounds.
                Gravity.apply(view.foregroundInfo.gravity, it.intrinsicWidth,
                    it.intrinsicHeight, view.foregroundInfo.selfBounds, view.foregroundInfo.overlayBounds)
                it.bounds = view.foregroundInfo.overlayBounds
            }

            it.draw(canvas)
        }
    }

    fun drawableHotspotChanged(view: View, x: Float, y: Float) {
        // Moves the drawable's hotspot, for example a ripple's, to the touch point.
        view.foregroundInfo.drawable?.setHotspot(x, y)
    }
}
