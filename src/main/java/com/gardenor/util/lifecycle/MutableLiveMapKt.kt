package com.gardenor.util.lifecycle

import java.util.EnumMap

/**
 * Returns a new mutable live map with entries having the specified *initial entries*.
 */
fun <K, V : Any> mutableLiveMapOf(vararg pairs: Pair<K, V>): MutableLiveMap<K, V> = with(pairs.toMap()) {
    // Duplicate keys in pairs keep the last value, as with toMap.
    MutableLiveMap(this)
}

/**
 * Returns a new mutable live map with entries having the specified *initial entries*.
 */
inline fun <reified K : Enum<K>, V : Any> mutableLiveEnumMapOf(vararg pairs: Pair<K, V>)
    : MutableLiveMap<K, V> = with(EnumMap<K, V>(K::class.java)) {
    for ((key, value) in pairs) {
        put(key, value)
    }
    MutableLiveMap(this,
        toMutableCollection = { EnumMap(it) },
        toCollection = { EnumMap(it) })
}
