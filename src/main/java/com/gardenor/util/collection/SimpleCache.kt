/*
 * Lazily fills an ArrayMap-backed cache: each get looks the key up and, on a miss, asks creator
 * for a value, optionally holding the map's lock throughout.
 */
package com.gardenor.util.collection

import androidx.collection.ArrayMap

class SimpleCache<K, V : Any>(
    initialValues: Map<K, V> = emptyMap(),
    private val isSynchronized: Boolean = false,
    private val creator: (K) -> V?
) {

    /**
     * Initial entries are copied once at construction, so later edits to the passed map do not
     * reach the cache.
     */
    private val map = ArrayMap<K, V>().apply { putAll(initialValues) }

    operator fun get(key: K): V? {
        // Without the flag, callers must keep all access on one thread.
        return if (isSynchronized) {
            synchronized(map) {
                internalGet(key)
            }
        } else {
            internalGet(key)
        }
    }

    // Creates the value on a miss; null results are not cached.
    private fun internalGet(key: K): V? {
        var value = map[key]
        if (value == null) {
            value = creator(key)
            if (value != null) {
                map[key] = value
            }
        }
        return value
    }
}
