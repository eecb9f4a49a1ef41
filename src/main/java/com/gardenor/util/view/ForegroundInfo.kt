package com.gardenor.util.view

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * Foreground state of one view, kept in its tag by [foregroundInfo] for [ForegroundCompat].
 */
internal class ForegroundInfo {
    var drawable: Drawable? = null
    /**
     * FILL stretches the drawable over the whole view until another gravity is set.
     */
    var gravity = Gravity.FILL
    var insidePadding = true
    var boundsChanged = false
    val selfBounds = Rect()
    val overlayBounds = Rect()
}
