/*
 * Builds a SimpleEnumCache for enum K, taking K's Class from the reified type parameter.
 */
package com.gardenor.util.collection

inline fun <reified K : Enum<K>, V> enumCache(
	synchronized: Boolean = false,
	noinline creator: (K) -> V
): SimpleEnumCache<K, V> {
	return SimpleEnumCache(K::class.java, isSynchronized = synchronized, creator = creator)
}
