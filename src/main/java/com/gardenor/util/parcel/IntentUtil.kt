@file:JvmName("IntentUtil")

package com.gardenor.util.parcel

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.LongSparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import com.gardenor.util.compat.getParcelableArrayExtraCompat

/**
 * Set [Intent] extra of a data type that is not natively supported by [Intent] by translating it to a combination of
 * [Intent] supported data types.
 */
inline fun <T> Intent.putKeyValueType(
    key: String,
    o: T?,
    put: Intent.(keysKey: String, valuesKey: String, value: T) -> Unit
): Intent {
    // The caller's key is never used directly; compositeKeys derives the pair of extra names that
    // the matching get function reads back.
    val (keysKey, valuesKey) = key.compositeKeys
    // Null clears both halves, so a later get for this key returns null instead of a stale map.
    if (o == null) {
        removeExtra(keysKey)
        removeExtra(valuesKey)
    } else {
        put(this, keysKey, valuesKey, o)
    }
    return this
}

/**
 * [REIFIED VERSION ENABLED]
 *
 * Set [Intent] extra of type [LongSparseArray] by translating it to a combination of [Intent] supported data types.
 */
fun <T : Parcelable> Intent.putLongSparseArray(
        key: String,
        clazz: Class<T>,
        array: LongSparseArray<T>?
): Intent {
    val (keysKey, valuesKey) = key.compositeKeys
    if (array == null) {
        removeExtra(keysKey)
        removeExtra(valuesKey)
    } else {
        val keys = LongArray(array.size())
        @Suppress("UNCHECKED_CAST")
        val values = java.lang.reflect.Array.newInstance(clazz, array.size()) as Array<T>

        // Index order follows the sparse array's internal order (ascending keys), and keys[i]
        // pairs with values[i]; readers rely on that pairing.
        for (i in 0 until array.size()) {
            keys[i] = array.keyAt(i)
            values[i] = array.valueAt(i)
        }

        putExtra(keysKey, keys)
        putExtra(valuesKey, values)
    }

    return this
}

/**
 * [REIFIED VERSION ENABLED]
 *
 * Set [Intent] extra of type [LongSparseArray] by translating it to a combination of [Intent] supported data types.
 */
inline fun <reified T : Parcelable?> Intent.putLongSparseArrayReified(
        key: String,
        array: LongSparseArray<T>?
): Intent {
    val (keysKey, valuesKey) = key.compositeKeys
    if (array == null) {
        removeExtra(keysKey)
        removeExtra(valuesKey)
    } else {
        val keys = LongArray(array.size())
        // The reified T lets arrayOfNulls build a correctly typed array without a Class argument.
        val values = arrayOfNulls<T>(array.size())

        for (i in 0 until array.size()) {
            keys[i] = array.keyAt(i)
            values[i] = array.valueAt(i)
        }

        putExtra(keysKey, keys)
        putExtra(valuesKey, values)
    }

    return this
}

/**
 * Set [Intent] extra of type [SparseBooleanArray] by translating it to a combination of [Intent] supported data types.
 */
fun Intent.putSparseBooleanArray(key: String, array: SparseBooleanArray?): Intent {
    val (keysKey, valuesKey) = key.compositeKeys
    if (array == null) {
        removeExtra(keysKey)
        removeExtra(valuesKey)
    } else {
        val keys = IntArray(array.size())
        val values = BooleanArray(array.size())

        for (i in 0 until array.size()) {
            keys[i] = array.keyAt(i)
            values[i] = array.valueAt(i)
        }

        // Writing both halves together keeps them the same length, e.g. entries {3=true, 9=false}
        // give keys [3, 9] and values [true, false].
        putExtra(keysKey, keys)
        putExtra(valuesKey, values)
    }
    return this
}

/**
 * Set [Intent] extra of type [SparseIntArray] by translating it to a combination of [Intent] supported data types.
 */
fun Intent.putSparseIntArray(key: String, array: SparseIntArray?): Intent {
    val (keysKey, valuesKey) = key.compositeKeys
    if (array == null) {
        removeExtra(keysKey)
        removeExtra(valuesKey)
    } else {
        val keys = IntArray(array.size())
        val values = IntArray(array.size())

        for (i in 0 until array.size()) {
            keys[i] = array.keyAt(i)
            values[i] = array.valueAt(i)
        }

        putExtra(keysKey, keys)
        putExtra(valuesKey, values)
    }
    return this
}

/**
 * Set [Intent] extra of type [SparseLongArray] by translating it to a combination of [Intent] supported data types.
 */
fun Intent.putSparseLongArray(key: String, array: SparseLongArray?): Intent {
    val (keysKey, valuesKey) = key.compositeKeys
    if (array == null) {
        removeExtra(keysKey)
        removeExtra(valuesKey)
    } else {
        val keys = IntArray(array.size())
        val values = LongArray(array.size())

        for (i in 0 until array.size()) {
            keys[i] = array.keyAt(i)
            values[i] = array.valueAt(i)
        }

        putExtra(keysKey, keys)
        putExtra(valuesKey, values)
    }
    return this
}

/**
 * Get [Intent] extra of a data type that is not natively supported by [Intent] and that was stored by translating it to
 * a combination of Intent supported data types.
 */
fun <T> Intent.getKeyValueType(key: String, extract: Intent.(keysKey: String, valuesKey: String) -> T): T? {
    val (keysKey, valuesKey) = key.compositeKeys
    // Either half missing yields null, the same result a put with a null map produces.
    return if (hasExtra(keysKey) && hasExtra(valuesKey))
        extract(keysKey, valuesKey)
    else
        null
}

/**
 * [REIFIED VERSION ENABLED]
 *
 * Get [Intent] extra of a data type that is not natively supported by [Intent] by translating it to a combination of
 * [Intent] supported data types.
 */
inline fun <reified T : Parcelable> Intent.getLongSparseArray(key: String): LongSparseArray<T>? {
    val (keysKey, valuesKey) = key.compositeKeys

    return if (hasExtra(keysKey) && hasExtra(valuesKey)) {
        // Keys and values are two separate extras, so both must be present; a map stored under
        // only one of the two derived keys reads back as null.
        val keys = getLongArrayExtra(keysKey)
        val values: Array<T>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableArrayExtra(valuesKey, T::class.java)
                else
                    // The whole array is dropped as soon as one element isn't a T
                    getParcelableArrayExtra(valuesKey)?.let { raw ->
                        if (raw.all { it is T }) Array(raw.size) { raw[it] as T } else null
                    }

        // On API 33+ a values array whose elements are not T can come back null, making the whole
        // result null rather than a partial map.
        if (keys == null || values == null)
            null
        else {
            val array = LongSparseArray<T>(keys.size)
            for (i in keys.indices) {
                // Indexing assumes values has at least as many entries as keys, which holds when
                // both were written by putLongSparseArray for the same key.
                array.put(keys[i], values[i] as? T)
            }
            array
        }
    } else
        null
}

/**
 * [REIFIED VERSION ENABLED]
 *
 * Get [Intent] extra of a data type that is not natively supported by [Intent] by translating it to a combination of
 * [Intent] supported data types.
 */
fun <T : Parcelable> Intent.getLongSparseArray(key: String, clazz: Class<T>): LongSparseArray<T>? {
    val (keysKey, valuesKey) = key.compositeKeys

    return if (hasExtra(keysKey) && hasExtra(valuesKey)) {
        val keys = getLongArrayExtra(keysKey)
        // The compat helper picks the typed or untyped lookup for the running API level.
        val values = getParcelableArrayExtraCompat(valuesKey, clazz)

        if (keys == null || values == null)
            null
        else {
            val array = LongSparseArray<T>(keys.size)
            for (i in keys.indices) {
                @Suppress("UNCHECKED_CAST")
                array.put(keys[i], values[i] as? T)
            }
            array
        }
    } else
        null
}

/**
 * Get [Intent] extra of a data type that is not natively supported by [Intent] by translating it to a combination of
 * [Intent] supported data types.
 */
fun Intent.getSparseBooleanArray(key: String): SparseBooleanArray? {
    val (keysKey, valuesKey) = key.compositeKeys

    return if (hasExtra(keysKey) && hasExtra(valuesKey)) {
        val keys = getIntArrayExtra(keysKey)
        val values = getBooleanArrayExtra(valuesKey)

        if (keys == null || values == null)
            null
        else {
            val array = SparseBooleanArray(keys.size)
            // Keys are put back one by one, so duplicate keys in the stored array keep the last
            // value.
            for (i in keys.indices) {
                array.put(keys[i], values[i])
            }
            array
        }
    } else
        null
}

/**
 * Get [Intent] extra of a data type that is not natively supported by [Intent] by translating it to a combination of
 * [Intent] supported data types.
 */
fun Intent.getSparseIntArray(key: String): SparseIntArray? {
    val (keysKey, valuesKey) = key.compositeKeys

    return if (hasExtra(keysKey) && hasExtra(valuesKey)) {
        val keys = getIntArrayExtra(keysKey)
        val values = getIntArrayExtra(valuesKey)

        if (keys == null || values == null)
            null
        else {
            val array = SparseIntArray(keys.size)
            for (i in keys.indices) {
                array.put(keys[i], values[i])
            }
            array
        }
    } else
        null
}

/**
 * Get [Intent] extra of a data type that is not natively supported by [Intent] by translating it to a combination of
 * [Intent] supported data types.
 */
fun Intent.getSparseLongArray(key: String): SparseLongArray? {
    val (keysKey, valuesKey) = key.compositeKeys

    return if (hasExtra(keysKey) && hasExtra(valuesKey)) {
        val keys = getIntArrayExtra(keysKey)
        val values = getLongArrayExtra(valuesKey)

        if (keys == null || values == null)
            null
        else {
            val array = SparseLongArray(keys.size)
            for (i in keys.indices) {
                array.put(keys[i], values[i])
            }
            array
        }
    } else
        null
}

/**
 * Puts the [Enum] value as a String extra.
 */
fun <T : Enum<T>> Intent.putEnum(key: String, e: T?): Intent = putExtra(key, e?.name)

/**
 * Puts the [Enum] value as a StringArrayList extra.
 */
fun <T : Enum<T>> Intent.putEnumList(key: String, list: List<T>?): Intent =
    putStringArrayListExtra(key, list?.mapTo(ArrayList()) { it.name })

/**
 * Gets the [Enum] value from a String extra.
 */
inline fun <reified T : Enum<T>> Intent.reifiedGetEnum(key: String): T? {
    // enumValueOf throws IllegalArgumentException when the stored name matches no constant, e.g.
    // after a constant is renamed.
    val stringExtra = getStringExtra(key)

    return if (stringExtra == null)
        null
    else
        enumValueOf<T>(stringExtra)
}

inline fun <reified T : Enum<T>> Intent.reifiedGetEnumList(key: String): List<T>? {
    // A single unknown name makes the whole list read throw rather than skip that entry.
    return getStringArrayListExtra(key)?.map { enumValueOf<T>(it) }
}

/**
 * Gets the [Enum] value from a String extra.
 */
fun <T : Enum<T>> Intent.getEnum(key: String, clazz: Class<T>): T? {
    val stringExtra = getStringExtra(key)

    return if (stringExtra == null)
        null
    else
        java.lang.Enum.valueOf(clazz, stringExtra)
}

fun <T : Enum<T>> Intent.getEnumList(key: String, clazz: Class<T>): List<T>? {
    val stringArrayListExtra = getStringArrayListExtra(key)

    return if (stringArrayListExtra == null)
        null
    else
        stringArrayListExtra.map {
            // A name that matches no constant throws, failing the whole list.
            java.lang.Enum.valueOf(clazz, it)
        }
}
