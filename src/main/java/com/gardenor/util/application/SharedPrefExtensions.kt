/*
 * Creates typed read-write property delegates for String, Int, Long, Float, Boolean and string-set
 * preference values, with three factories per type keyed on the receiver: Context, Fragment or
 * View. Each factory only constructs the matching delegate and forwards the key, the optional file
 * name and the default, so all storage work happens inside those delegates. Context receivers hand
 * over themselves. Fragment and View receivers pass a lambda that maps the owning object to a
 * Context, so the context is looked up from the owner when the property is accessed rather than
 * captured when it is declared.
 */
package com.gardenor.util.application

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.collections.emptySet
import kotlin.properties.ReadWriteProperty

/**
 * Context overloads pass this receiver directly, so the delegate can be used on any owner type T;
 * name (the preferences file), key and defaultValue are forwarded unchanged.
 */
fun <T> Context.stringPref(key: String? = null, name: String? = null, defaultValue: String? = null): ReadWriteProperty<T, String?> =
        StringPrefDelegate(this, name, key, defaultValue)

/**
 * The lambda receives the property owner, so it can only run during a get or set. requireContext
 * throws IllegalStateException if the Fragment is not attached at that moment, so touching such a
 * property before attach or after detach fails. The delegate takes name before key, the reverse of
 * this function's parameter order.
 */
fun Fragment.stringPref(key: String? = null, name: String? = null, defaultValue: String? = null): ReadWriteProperty<Fragment, String?> =
        StringPrefDelegate({ it.requireContext() }, name, key, defaultValue)

/**
 * A View gets its Context when it is constructed, so this lookup has no attachment window and
 * works for any access made on the view.
 */
fun View.stringPref(key: String? = null, name: String? = null, defaultValue: String? = null): ReadWriteProperty<View, String?> =
        StringPrefDelegate({ it.context }, name, key, defaultValue)

/**
 * Numeric and Boolean variants default to zero-like values (0, 0L, 0f, false) and have non-null
 * property types, while the String variant defaults to null and its property is nullable.
 */
fun <T> Context.intPref(key: String? = null, name: String? = null, defaultValue: Int = 0): ReadWriteProperty<T, Int> =
        IntPrefDelegate(this, name, key, defaultValue)

fun Fragment.intPref(key: String? = null, name: String? = null, defaultValue: Int = 0): ReadWriteProperty<Fragment, Int> =
        IntPrefDelegate({ it.requireContext() }, name, key, defaultValue)

fun View.intPref(key: String? = null, name: String? = null, defaultValue: Int = 0): ReadWriteProperty<View, Int> =
        IntPrefDelegate({ it.context }, name, key, defaultValue)

fun <T> Context.longPref(key: String? = null, name: String? = null, defaultValue: Long = 0): ReadWriteProperty<T, Long> =
        LongPrefDelegate(this, name, key, defaultValue)

fun Fragment.longPref(key: String? = null, name: String? = null, defaultValue: Long = 0): ReadWriteProperty<Fragment, Long> =
        LongPrefDelegate({ it.requireContext() }, name, key, defaultValue)

fun View.longPref(key: String? = null, name: String? = null, defaultValue: Long = 0): ReadWriteProperty<View, Long> =
        LongPrefDelegate({ it.context }, name, key, defaultValue)

fun <T> Context.floatPref(key: String? = null, name: String? = null, defaultValue: Float = 0f): ReadWriteProperty<T, Float> =
        FloatPrefDelegate(this, name, key, defaultValue)

fun Fragment.floatPref(key: String? = null, name: String? = null, defaultValue: Float = 0f): ReadWriteProperty<Fragment, Float> =
        FloatPrefDelegate({ it.requireContext() }, name, key, defaultValue)

fun View.floatPref(key: String? = null, name: String? = null, defaultValue: Float = 0f): ReadWriteProperty<View, Float> =
        FloatPrefDelegate({ it.context }, name, key, defaultValue)

fun <T> Context.boolPref(key: String? = null, name: String? = null, defaultValue: Boolean = false): ReadWriteProperty<T, Boolean> =
        BooleanPrefDelegate(this, name, key, defaultValue)

fun Fragment.boolPref(key: String? = null, name: String? = null, defaultValue: Boolean = false): ReadWriteProperty<Fragment, Boolean> =
        BooleanPrefDelegate({ it.requireContext() }, name, key, defaultValue)

fun View.boolPref(key: String? = null, name: String? = null, defaultValue: Boolean = false): ReadWriteProperty<View, Boolean> =
        BooleanPrefDelegate({ it.context }, name, key, defaultValue)

fun <T> Context.stringSetPref(key: String? = null, name: String? = null, defaultValue: Set<String> = emptySet()): ReadWriteProperty<T, Set<String>> =
        StringSetPrefDelegate(this, name, key, defaultValue)

fun Fragment.stringSetPref(key: String? = null, name: String? = null, defaultValue: Set<String> = emptySet()): ReadWriteProperty<Fragment, Set<String>> =
        StringSetPrefDelegate({ it.requireContext() }, name, key, defaultValue)

fun View.stringSetPref(key: String? = null, name: String? = null, defaultValue: Set<String> = emptySet()): ReadWriteProperty<View, Set<String>> =
        StringSetPrefDelegate({ it.context }, name, key, defaultValue)
