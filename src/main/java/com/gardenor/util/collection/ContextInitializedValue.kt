/*
 * Creates one value lazily from the first Context given to get, using double-checked locking on a
 * volatile field.
 */
package com.gardenor.util.collection

import android.content.Context

class ContextInitializedValue<T>(private val creator: (Context) -> T) {
	@Volatile
	private var instance: T? = null
	private val mutex = Any()

	fun get(context: Context): T {
		return instance ?: synchronized(mutex) {
			instance ?: creator(context).also { instance = it }
		}
	}
}
