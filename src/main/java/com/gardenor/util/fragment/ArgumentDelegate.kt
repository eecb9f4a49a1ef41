/*
 * Reads a fragment argument keyed by name, or by the property name when name is null. A missing
 * bundle or key yields null, cast unchecked to T.
 */
package com.gardenor.util.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class ArgumentDelegate<out T>(
        private val name: String? = null
) : ReadOnlyProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            thisRef.arguments?.get(name ?: property.name) as T
}
