/*
 * Stores Android sparse arrays, enums and arbitrary values in a Bundle and reads them back. Each
 * sparse array is split into two parallel arrays saved under the pair of names derived from the
 * caller's key, one holding keys and one holding values. The getters rebuild the array only when
 * both entries exist and both arrays are non-null, and the putters remove both entries when given
 * null. Enums travel as their constant names and are resolved again on read. putValue routes any
 * value to the matching typed put, canBeSavedInBundle gives a yes/no answer for the same kinds of
 * values, and contentEquals compares two bundles value by value.
 */
@file:JvmName("BundleUtil")

package com.gardenor.util.parcel

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.LongSparseArray
import android.util.Size
import android.util.SizeF
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import com.gardenor.util.compat.getParcelableArrayCompat
import java.io.Serializable
import java.util.Objects

// Bundle keys under which the keys and the values of a sparse array are stored.
@PublishedApi
internal inline val String.compositeKeys
  get() = "${this}__keys" to "${this}__values"

/**
 * Runs the caller's extract with the two derived names only when both entries are present, so a
 * half-written pair reads as absent (null).
 */
fun <T> Bundle.getKeyValueType(key: String, extract: Bundle.(String, String) -> T?): T? {
  val (keyKey, valuesKey) = key.compositeKeys
  return if (containsKey(keyKey) && containsKey(valuesKey))
    extract(keyKey, valuesKey)
  else
    null
}

/**
 * On API 33 and above the typed getter is used; below it, the whole values array is rejected
 * (null) if any element is not a T, rather than dropping single elements.
 */
inline fun <reified T : Parcelable> Bundle.getLongSparseArray(key: String): LongSparseArray<T>? {
  val (keyKey, valuesKey) = key.compositeKeys
  return if (containsKey(keyKey) && containsKey(valuesKey)) {
    val keys = getLongArray(keyKey)
    val values =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArray(valuesKey, T::class.java)
      } else {
        @Suppress("DEPRECATION")
        getParcelableArray(valuesKey)?.takeIf { array ->
          array.all { it is T }
        }?.map { it as T }?.toTypedArray()
      }
    // Pairs are matched by index, so values needs at least as many elements as keys, and any extra
    // values are ignored. For example, keys [3, 7] with values [a, b] give 3→a and 7→b.
    if (keys != null && values != null) {
      LongSparseArray<T>(keys.size).apply {
        for (i in keys.indices) {
          put(keys[i], values[i])
        }
      }
    } else {
      null
    }
  } else {
    null
  }
}

/**
 * Copy of [Bundle.getLongSparseArray] with a [Class] argument instead of a reified type parameter.
 * Values that are not of the expected type are stored as null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getLongSparseArray(key: String, clazz: Class<T>): LongSparseArray<T>? {
  val (keyKey, valuesKey) = key.compositeKeys
  return if (containsKey(keyKey) && containsKey(valuesKey)) {
    val keys = getLongArray(keyKey)
    // Only the length check and pairing below depend on this array; its element type is taken as
    // returned.
    val values = getParcelableArrayCompat(valuesKey, clazz)
    if (keys != null && values != null) {
      LongSparseArray<T>(keys.size).apply {
        for (i in keys.indices) {
          put(keys[i], values[i] as? T)
        }
      }
    } else {
      null
    }
  } else {
    null
  }
}

/**
 * Keys come from an IntArray and values from a BooleanArray, the layout that putSparseBooleanArray
 * writes.
 */
fun Bundle.getSparseBooleanArray(key: String): SparseBooleanArray? {
  val (keyKey, valuesKey) = key.compositeKeys
  return if (containsKey(keyKey) && containsKey(valuesKey)) {
    val keys = getIntArray(keyKey)
    val values = getBooleanArray(valuesKey)
    if (keys != null && values != null) {
      SparseBooleanArray(keys.size).apply {
        for (i in keys.indices) {
          put(keys[i], values[i])
        }
      }
    } else {
      null
    }
  } else {
    null
  }
}

/**
 * Both halves are IntArrays. Swapping the two derived names would silently give a valid but
 * inverted array.
 */
fun Bundle.getSparseIntArray(key: String): SparseIntArray? {
  val (keyKey, valuesKey) = key.compositeKeys
  return if (containsKey(keyKey) && containsKey(valuesKey)) {
    val keys = getIntArray(keyKey)
    val values = getIntArray(valuesKey)
    if (keys != null && values != null) {
      SparseIntArray(keys.size).apply {
        for (i in keys.indices) {
          put(keys[i], values[i])
        }
      }
    } else {
      null
    }
  } else {
    null
  }
}

/**
 * Keys are Ints and values Longs, the reverse of the LongSparseArray layout, so the matching
 * putter must be used.
 */
fun Bundle.getSparseLongArray(key: String): SparseLongArray? {
  val (keyKey, valuesKey) = key.compositeKeys
  return if (containsKey(keyKey) && containsKey(valuesKey)) {
    val keys = getIntArray(keyKey)
    val values = getLongArray(valuesKey)
    if (keys != null && values != null) {
      SparseLongArray(keys.size).apply {
        for (i in keys.indices) {
          put(keys[i], values[i])
        }
      }
    } else {
      null
    }
  } else {
    null
  }
}

/**
 * Passing null removes both entries, so a later getKeyValueType returns null. Otherwise put
 * receives both names and must write both of them, or the getter will treat the pair as missing.
 */
fun <T> Bundle.putKeyValueType(key: String, value: T?, put: Bundle.(String, String, T) -> Any?) {
  val (keyKey, valuesKey) = key.compositeKeys
  if (value == null) {
    remove(keyKey)
    remove(valuesKey)
  } else {
    put(keyKey, valuesKey, value)
  }
}

/**
 * The values array is created reflectively, so its runtime component type is clazz rather than a
 * generic Object array.
 */
fun <T : Parcelable> Bundle.putLongSparseArray(key: String, clazz: Class<T>, value: LongSparseArray<T>?) {
  val (keyKey, valuesKey) = key.compositeKeys
  if (value == null) {
    remove(keyKey)
    remove(valuesKey)
  } else {
    val keys = LongArray(value.size())
    @Suppress("UNCHECKED_CAST")
    val values = java.lang.reflect.Array.newInstance(clazz, value.size()) as Array<T>
    value.run {
      for (i in 0 until size()) {
        keys[i] = keyAt(i)
        // keyAt and valueAt walk the array in index order, which LongSparseArray keeps sorted by
        // ascending key, so the stored keys are ascending.
        values[i] = valueAt(i)
      }
    }
    putLongArray(keyKey, keys)
    putParcelableArray(valuesKey, values)
  }
}

inline fun <reified T : Parcelable> Bundle.putLongSparseArrayReified(key: String, value: LongSparseArray<T>?) {
  val (keyKey, valuesKey) = key.compositeKeys
  if (value == null) {
    remove(keyKey)
    remove(valuesKey)
  } else {
    val keys = LongArray(value.size())
    // The reified T lets arrayOfNulls build an array whose runtime component type is T.
    val values = arrayOfNulls<T>(size = value.size())
    value.run {
      for (i in 0 until size()) {
        keys[i] = keyAt(i)
        values[i] = valueAt(i)
      }
    }
    putLongArray(keyKey, keys)
    putParcelableArray(valuesKey, values)
  }
}

fun Bundle.putSparseBooleanArray(key: String, value: SparseBooleanArray?) {
  val (keyKey, valuesKey) = key.compositeKeys
  if (value == null) {
    remove(keyKey)
    remove(valuesKey)
  } else {
    // Both arrays are sized from size() before copying, so keys[i] and values[i] always describe
    // the same entry.
    val keys = IntArray(value.size())
    val values = BooleanArray(value.size())
    value.run {
      for (i in 0 until size()) {
        keys[i] = keyAt(i)
        values[i] = valueAt(i)
      }
    }
    putIntArray(keyKey, keys)
    putBooleanArray(valuesKey, values)
  }
}

fun Bundle.putSparseIntArray(key: String, value: SparseIntArray?) {
  val (keyKey, valuesKey) = key.compositeKeys
  if (value == null) {
    remove(keyKey)
    remove(valuesKey)
  } else {
    val keys = IntArray(value.size())
    val values = IntArray(value.size())
    value.run {
      for (i in 0 until size()) {
        keys[i] = keyAt(i)
        values[i] = valueAt(i)
      }
    }
    putIntArray(keyKey, keys)
    putIntArray(valuesKey, values)
  }
}

fun Bundle.putSparseLongArray(key: String, value: SparseLongArray?) {
  val (keyKey, valuesKey) = key.compositeKeys
  if (value == null) {
    remove(keyKey)
    remove(valuesKey)
  } else {
    val keys = IntArray(value.size())
    val values = LongArray(value.size())
    value.run {
      for (i in 0 until size()) {
        keys[i] = keyAt(i)
        values[i] = valueAt(i)
      }
    }
    putIntArray(keyKey, keys)
    putLongArray(valuesKey, values)
  }
}

/**
 * A null value is written as a null string, so the key stays in the bundle, and reading it back
 * yields null.
 */
fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) = putString(key, value?.name)

fun <T : Enum<T>> Bundle.putEnumList(key: String, value: List<T>?) = putStringArrayList(
  key,
  value?.mapTo(arrayListOf(), Enum<*>::name),
)

/**
 * enumValueOf throws IllegalArgumentException if the stored name is not a constant of T, for
 * example after a constant is renamed.
 */
inline fun <reified T : Enum<T>> Bundle.reifiedGetEnum(key: String) =
  getString(key)?.let { enumValueOf<T>(it) }

inline fun <reified T : Enum<T>> Bundle.reifiedGetEnumList(key: String) =
  getStringArrayList(key)?.map { enumValueOf<T>(it) }

/**
 * Behaves like reifiedGetEnum, but takes a Class for Java callers. An unknown name throws
 * IllegalArgumentException.
 */
fun <T : Enum<T>> Bundle.getEnum(key: String, clazz: Class<T>) =
  getString(key)?.let { java.lang.Enum.valueOf(clazz, it) }

fun <T : Enum<T>> Bundle.getEnumList(key: String, clazz: Class<T>) =
  getStringArrayList(key)?.map { java.lang.Enum.valueOf(clazz, it) }

// Only stringifies each value; nothing is written out.
@JvmOverloads
fun printInLogcat(bundle: Bundle, logKey: String = "Bundle print") {
  bundle.keySet().forEach { key -> Objects.toString(bundle.get(key)) }
}

fun Bundle.contentEquals(other: Bundle): Boolean {
  // Bundle does not override equals, so this only short-cuts the same instance.
  if (this == other) return true
  val keys = keySet()
  // Both bundles must have exactly the same key set. A key that maps to null still counts as
  // present.
  if (keys != other.keySet()) return false
  keys.forEach {
    val value = get(it)
    val otherValue = other.get(it)
    // The condition is true when the values differ. One null side differs, two nulls match, and
    // arrays are compared by content because array equals is identity: two separate IntArray [1,
    // 2] instances count as equal. Nested bundles are compared recursively.
    if (if (value == null || otherValue == null) value != otherValue else when {
        value is Bundle && otherValue is Bundle -> !value.contentEquals(otherValue)
        value is BooleanArray && otherValue is BooleanArray -> !value.contentEquals(otherValue)
        value is ByteArray && otherValue is ByteArray -> !value.contentEquals(otherValue)
        value is CharArray && otherValue is CharArray -> !value.contentEquals(otherValue)
        value is DoubleArray && otherValue is DoubleArray -> !value.contentEquals(otherValue)
        value is IntArray && otherValue is IntArray -> !value.contentEquals(otherValue)
        value is FloatArray && otherValue is FloatArray -> !value.contentEquals(otherValue)
        value is LongArray && otherValue is LongArray -> !value.contentEquals(otherValue)
        value is ShortArray && otherValue is ShortArray -> !value.contentEquals(otherValue)
        // contentDeepEquals also descends into nested arrays inside object arrays.
        value is Array<*> && otherValue is Array<*> -> !value.contentDeepEquals(otherValue)
        else -> value != otherValue
      }) return false
  }
  return true
}

/**
 * The sequence is lazy, so each get runs only when iterated and sees the bundle as it is at that
 * moment.
 */
fun Bundle.asSequence() = keySet().asSequence().map {
  it to get(it)
}

@Suppress("CyclomaticComplexMethod")
fun Bundle.putValue(key: String, value: Any?) {
  when (value) {
    // Null is stored as a null string, which keeps the key present.
    null -> putString(key, null)
    is Boolean -> putBoolean(key, value)
    is Byte -> putByte(key, value)
    is Char -> putChar(key, value)
    is Double -> putDouble(key, value)
    is Float -> putFloat(key, value)
    is Int -> putInt(key, value)
    is Long -> putLong(key, value)
    is Short -> putShort(key, value)
    is SizeF -> putSizeF(key, value)
    is Bundle -> putBundle(key, value)
    is CharSequence -> putCharSequence(key, value)
    is Parcelable -> putParcelable(key, value)
    is BooleanArray -> putBooleanArray(key, value)
    is ByteArray -> putByteArray(key, value)
    is CharArray -> putCharArray(key, value)
    is DoubleArray -> putDoubleArray(key, value)
    is FloatArray -> putFloatArray(key, value)
    is IntArray -> putIntArray(key, value)
    is LongArray -> putLongArray(key, value)
    is ShortArray -> putShortArray(key, value)
    is Array<*> -> {
      // Always non-null here because value is an array. The branches test String before
      // CharSequence, since a String array would also match CharSequence. Other arrays whose
      // component is Serializable, such as arrayOf(1, 2) with Integer elements, are stored with
      // putSerializable. Any other array throws.
      val componentType = value.javaClass.componentType!!
      when {
        Parcelable::class.java.isAssignableFrom(componentType) -> @Suppress("UNCHECKED_CAST") putParcelableArray(
          key,
          value as Array<Parcelable>,
        )
        String::class.java.isAssignableFrom(componentType) -> @Suppress("UNCHECKED_CAST") putStringArray(
          key,
          value as Array<String>,
        )
        CharSequence::class.java.isAssignableFrom(componentType) -> @Suppress("UNCHECKED_CAST") putCharSequenceArray(
          key,
          value as Array<CharSequence>,
        )
        Serializable::class.java.isAssignableFrom(componentType) -> putSerializable(key, value as Serializable)
        else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
      }
    }
    is IBinder -> putBinder(key, value)
    is Size -> putSize(key, value)
    is Serializable -> putSerializable(key, value)
    else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
  }
}

@Suppress("CyclomaticComplexMethod")
fun canBeSavedInBundle(value: Any?): Boolean {
  return when (value) {
    null,
    is Boolean,
    is Byte,
    is Char,
    is Double,
    is Float,
    is Int,
    is Long,
    is Short,
    is Bundle,
    is CharSequence,
    is Parcelable,
    is BooleanArray,
    is ByteArray,
    is CharArray,
    is DoubleArray,
    is FloatArray,
    is IntArray,
    is LongArray,
    is ShortArray -> true
    is Array<*> -> {
      val componentType = value.javaClass.componentType!!
      Parcelable::class.java.isAssignableFrom(componentType)
          || String::class.java.isAssignableFrom(componentType)
          || CharSequence::class.java.isAssignableFrom(componentType)
          || Serializable::class.java.isAssignableFrom(componentType)
    }
    is Serializable,
    is IBinder,
    is Size -> true
    else -> false
  }
}
