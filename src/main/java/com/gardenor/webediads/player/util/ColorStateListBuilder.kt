/*
 * Collects state sets and colors in parallel lists, in call order, then builds a ColorStateList
 * from them.
 */
package com.gardenor.webediads.player.util

import android.content.res.ColorStateList

class ColorStateListBuilder {

    private val states = mutableListOf<IntArray>()
    private val colors = mutableListOf<Int>()

    /**
     * ColorStateList picks the first state set that matches, so add specific states before an
     * empty default.
     */
    fun add(vararg state: Int, color: Int) {
        states.add(state)
        colors.add(color)
    }

    fun build() = ColorStateList(states.toTypedArray(), colors.toIntArray())
}
