/*
 * Does the same lazy fill as SimpleCache but over an EnumMap, and stores a null from creator too,
 * so such a key calls creator again on every get.
 */
package com.gardenor.util.collection

import java.util.EnumMap

class SimpleEnumCache<K: Enum<K>, V>(
    clazz: Class<K>,
    initialValues: EnumMap<K, V> = EnumMap(clazz),
    private val isSynchronized: Boolean = false,
    private val creator: (K) -> V?
) {

    /**
     * clazz is required because an EnumMap must know its key type.
     */
    private val map = EnumMap<K, V>(clazz).apply { putAll(initialValues) }

    operator fun get(key: K): V? {
        return if (isSynchronized) {
            synchronized(map) {
                internalGet(key)
            }
        } else {
            internalGet(key)
        }
    }

    private fun internalGet(key: K): V? {
        var value = map[key]
        if (value == null) {
            value = creator(key)
            map[key] = value
        }
        return value
    }
}
