/*
 * Property delegate that holds its value only weakly, so a read yields null once the referent is
 * garbage-collected.
 */
package com.gardenor.util.memory

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class WeakReferenceDelegate<T>(o: T? = null) : ReadWriteProperty<Any?, T?> {
    private var ref: WeakReference<T>? = o?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return ref?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Clears the old reference before replacing it; assigning null leaves no reference.
        ref?.clear()
        ref = value?.let { WeakReference(it) }
    }

}
