/*
 * Creates a weakly held property delegate, optionally seeded with an initial value.
 */
@file:JvmName("WeakReferenceDelegateKt")

package com.gardenor.util.memory

import kotlin.properties.ReadWriteProperty

fun <T> weakRef(o: T? = null): ReadWriteProperty<Any?, T?> {
    return WeakReferenceDelegate(o)
}
