/*
 * Caches values by key and builds missing ones with creator. The creator gets the application
 * context when useApplicationContext is set. When synchronized_ is true, each get locks on the
 * map.
 */
package com.gardenor.util.collection

import android.content.Context
import androidx.collection.ArrayMap

class ContextualSimpleCache<K, V>(
	initialValues: Map<K, V> = emptyMap(),
	private val synchronized_: Boolean = false,
	private val useApplicationContext: Boolean = false,
	private val creator: (Context, K) -> V?,
) {
	private val map = ArrayMap<K, V>().apply {
		putAll(initialValues)
	}

	operator fun get(context: Context, key: K): V? {
		if (synchronized_) {
			synchronized(map) {
				return internalGet(context, key)
			}
		} else {
			return internalGet(context, key)
		}
	}

	private fun internalGet(context: Context, key: K): V? {
		val cached = map[key]
		if (cached == null) {
			val created = creator(if (useApplicationContext) context.applicationContext else context, key)
			// A null result is never stored, so a key whose creator returns null is built again on
			// every get.
			if (created != null) {
				map[key] = created
			}
			return created
		} else {
			return cached
		}
	}
}
