package com.gardenor.util.lifecycle

import androidx.lifecycle.SavedStateHandle

/**
 * Returns the [SavedStateHandle] value of type [T] mapped by [key] or throws an [exception][IllegalArgumentException].
 */
fun <T> SavedStateHandle.require(key: String) : T {
    // Any stored null counts as missing, the same as an absent key.
    val value = get<T>(key)
    requireNotNull(value) { "Value with key $key was required from handle but was null" }
    // The assertion only narrows the type; requireNotNull has already thrown on null.
    return value!!
}

/**
 * Returns the handled enum value of type [T] that has been stored using its [name] with a predefined [key].
 */
inline fun <reified T : Enum<T>> SavedStateHandle.getEnum(key: String) = get<String>(key)?.let { enumValueOf<T>(it) }

/**
 * Returns the handled enum value of type [T] that has been stored using its [name] with a predefined [key].
 */
fun <T : Enum<T>> SavedStateHandle.getEnum(key: String, clazz: Class<T>) = get<String>(key)?.let { java.lang.Enum.valueOf(clazz, it) }

/**
 * Returns the handled enum value of type [T] that has been stored using its [name] with a predefined [key]
 * or throws an [exception][IllegalArgumentException].
 */
inline fun <reified T : Enum<T>> SavedStateHandle.requireEnum(key: String) = enumValueOf<T>(require<String>(key))

/**
 * Returns the handled enum value of type [clazz] that has been stored using its [name] with a predefined [key]
 * or throws an [exception][IllegalArgumentException].
 */
fun <T : Enum<T>> SavedStateHandle.requireEnum(key: String, clazz: Class<T>) = java.lang.Enum.valueOf(clazz, require<String>(key))
