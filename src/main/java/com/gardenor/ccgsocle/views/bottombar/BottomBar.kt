/*
 * Concrete bottom bar view that adds nothing to BaseBottomBar; its overloaded constructors allow
 * XML inflation.
 */
package com.gardenor.ccgsocle.views.bottombar

import android.content.Context
import android.util.AttributeSet

class BottomBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseBottomBar(context, attrs, defStyleAttr) {
}
