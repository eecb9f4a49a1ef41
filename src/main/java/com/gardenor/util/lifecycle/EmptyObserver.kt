/*
 * Shared observer that ignores every value; emptyObserver casts it to any type.
 */
package com.gardenor.util.lifecycle

import androidx.lifecycle.Observer

internal object EmptyObserver : Observer<Any?> {
    override fun onChanged(value: Any?) = Unit
}
