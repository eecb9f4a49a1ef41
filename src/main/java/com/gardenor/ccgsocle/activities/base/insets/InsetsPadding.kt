/*
 * Holds an immutable snapshot of a view's four padding values, taken by capture. It reapplies them
 * with one inset added to the top or the bottom side, and the other three sides stay as captured.
 */
package com.gardenor.ccgsocle.activities.base.insets

import android.view.View

internal data class InsetsPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    fun applyTopInset(view: View, topInset: Int) {
        view.setPadding(left, top + topInset, right, bottom)
    }

    fun applyBottomInset(view: View, bottomInset: Int) {
        view.setPadding(left, top, right, bottom + bottomInset)
    }

    companion object {
        fun capture(view: View) = InsetsPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        )
    }
}
