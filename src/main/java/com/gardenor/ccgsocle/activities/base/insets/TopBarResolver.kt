/*
 * Walks up from a toolbar through each View ancestor and returns the nearest AppBarLayout. If no
 * ancestor is one, it returns the toolbar itself.
 */
package com.gardenor.ccgsocle.activities.base.insets

import android.view.View
import android.view.ViewParent
import com.google.android.material.appbar.AppBarLayout

internal object TopBarResolver {
    fun resolve(toolbar: View): View {
        var parent: ViewParent? = toolbar.parent
        while (parent is View) {
            if (parent is AppBarLayout) {
                return parent
            }
            parent = parent.parent
        }
        return toolbar
    }
}
