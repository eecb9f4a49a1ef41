/*
 * Converts between WorkManager Data, Android Bundle and enum values. Enums are stored as their
 * constant names, either as single strings or as string arrays, and are read back by matching
 * those names. Bundle-to-Data conversion sends every entry through Data.Builder.putValue, which
 * picks the typed setter or throws. Data-to-Bundle conversion first turns boxed primitive arrays
 * back into primitive arrays.
 */
@file:JvmName("WorkDataUtil")

package com.gardenor.util.parcel

import android.os.Bundle
import androidx.work.Data

fun <T: Enum<T>> Data.Builder.putEnum(key: String, value: T?) : Data.Builder {
    // A null enum is stored as a null string, which getEnum later reads back as null.
    return putString(key, value?.name)
}

fun <T: Enum<T>> Data.Builder.putEnumList(key: String, value : List<T>) : Data.Builder {
    return putStringArray(key, value.map { it.name }.toTypedArray())
}

/**
 * enumValueOf throws IllegalArgumentException if the stored name matches no constant of T, for
 * example after a constant is renamed.
 */
inline fun <reified T : Enum<T>> Data.getEnum(key: String) : T? {
    val name = getString(key)
    return if (name != null) enumValueOf<T>(name) else null
}

inline fun <reified T : Enum<T>> Data.getEnumList(key: String) : List<T>? {
    return getStringArray(key)?.map { enumValueOf<T>(it) }
}

/**
 * Same lookup as the reified version, for callers that hold the enum type only as a Class object.
 */
fun <T: Enum<T>> Data.getEnum(key: String, clazz : Class<T>) : T? {
    val name = getString(key)
    return if (name != null) java.lang.Enum.valueOf(clazz, name) else null
}

fun <T: Enum<T>> Data.getEnumList(key: String, clazz : Class<T>) : List<T>? {
    return getStringArray(key)?.map { java.lang.Enum.valueOf(clazz, it) }
}

fun Bundle.toData(): Data {
    val builder = Data.Builder()
    keySet().forEach {
        // Any value putValue does not accept, such as a list, makes the whole conversion throw.
        builder.putValue(it, get(it))
    }
    return builder.build()
}

fun Data.toBundle(): Bundle {
    val bundle = Bundle()
    keyValueMap.forEach { (key, value) ->
        // Data keeps primitive arrays boxed; unbox them before storing in the Bundle
        val updatedValue = if (value is Array<*>) {
            val clazz = value.javaClass.componentType
                ?: throw IllegalArgumentException("Required value was null.")
            // Example: an Array<Int> has component type Integer, so the Int branch turns it into
            // an IntArray. A String array matches no branch and is kept as it is.
            when {
                Byte::class.javaObjectType.isAssignableFrom(clazz) -> (value as Array<Byte>).toByteArray()
                Boolean::class.javaObjectType.isAssignableFrom(clazz) -> (value as Array<Boolean>).toBooleanArray()
                Int::class.javaObjectType.isAssignableFrom(clazz) -> (value as Array<Int>).toIntArray()
                Long::class.javaObjectType.isAssignableFrom(clazz) -> (value as Array<Long>).toLongArray()
                Float::class.javaObjectType.isAssignableFrom(clazz) -> (value as Array<Float>).toFloatArray()
                Double::class.javaObjectType.isAssignableFrom(clazz) -> (value as Array<Double>).toDoubleArray()
                else -> value
            }
        } else value

        bundle.putValue(key, updatedValue)
    }

    return bundle
}

@Suppress("UNCHECKED_CAST")
fun Data.Builder.putValue(key: String, value: Any?): Data.Builder {
    when (value) {
        // Null has no typed setter, so it is written as a null string.
        null -> return putString(key, null)
        is Boolean -> return putBoolean(key, value)
        is Byte -> return putByte(key, value)
        is Int -> return putInt(key, value)
        is Long -> return putLong(key, value)
        is Float -> return putFloat(key, value)
        is Double -> return putDouble(key, value)
        is String -> return putString(key, value)
        is BooleanArray -> return putBooleanArray(key, value)
        is ByteArray -> return putByteArray(key, value)
        is IntArray -> return putIntArray(key, value)
        is LongArray -> return putLongArray(key, value)
        is FloatArray -> return putFloatArray(key, value)
        is DoubleArray -> return putDoubleArray(key, value)
        is Array<*> -> {
            val clazz = value.javaClass.componentType
                ?: throw IllegalArgumentException("Required value was null.")
            // Only String arrays are accepted here, and boxed arrays such as Array<Int> throw.
            if (String::class.java.isAssignableFrom(clazz)) {
                return putStringArray(key, value as Array<String>)
            } else {
                throw IllegalArgumentException("Illegal value array of type ${clazz.canonicalName} for key $key")
            }
        }
        else -> throw IllegalArgumentException("Key $key has invalid type ${value.javaClass.canonicalName}")
    }
}
