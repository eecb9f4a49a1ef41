/*
 * Pads views so their content clears the system bars when the window draws edge to edge. Each
 * entry point returns at once on a null view and captures the view's current padding once through
 * InsetsPadding. It then installs a window-insets listener that rebuilds the padding from that
 * snapshot plus the status-bar top inset or the navigation-bar bottom inset. Finally it requests
 * an insets pass so the listener runs straight away. For the status bar, TopBarResolver first
 * picks an enclosing AppBarLayout over the toolbar itself. Every listener returns the insets
 * unchanged, so child views still receive them.
 */
package com.gardenor.ccgsocle.activities.base.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal object EdgeToEdgeHelper {

    @JvmStatic
    fun applyStatusBarToTopBar(view: View?) {
        if (view == null) return
        val topBar = TopBarResolver.resolve(view)
        // The padding is captured before the listener exists, so each inset pass adds to the
        // original padding instead of stacking. With 8 px top padding and a 24 px status bar,
        // every pass sets 32, never 56.
        val initialPadding = InsetsPadding.capture(topBar)
        ViewCompat.setOnApplyWindowInsetsListener(topBar) { v, insets ->
            val statusTop = insets
                .getInsets(WindowInsetsCompat.Type.statusBars())
                .top
            initialPadding.applyTopInset(v, statusTop)
            insets
        }
        ViewCompat.requestApplyInsets(topBar)
    }

    @JvmStatic
    fun applyNavigationBarToContent(view: View?) {
        if (view == null) return
        val initialPadding = InsetsPadding.capture(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navBottom = insets
                .getInsets(WindowInsetsCompat.Type.navigationBars())
                .bottom
            v.setPadding(
                initialPadding.left,
                initialPadding.top,
                initialPadding.right,
                initialPadding.bottom + navBottom
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyNavigationBarToScrollable(view: View?, clipToPadding: Boolean = true) {
        if (view == null) return
        // When the flag is true and the view is a ViewGroup, children stop being clipped to its
        // padding. Other views are left as they are.
        if (clipToPadding) {
            (view as? ViewGroup)?.clipToPadding = false
        }
        val initialPadding = InsetsPadding.capture(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navBottom = insets
                .getInsets(WindowInsetsCompat.Type.navigationBars())
                .bottom
            v.setPadding(
                initialPadding.left,
                initialPadding.top,
                initialPadding.right,
                initialPadding.bottom + navBottom
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyNavigationBarToBottomBar(view: View?) {
        if (view == null) return
        val initialPadding = InsetsPadding.capture(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navBottom = insets
                .getInsets(WindowInsetsCompat.Type.navigationBars())
                .bottom
            initialPadding.applyBottomInset(v, navBottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
