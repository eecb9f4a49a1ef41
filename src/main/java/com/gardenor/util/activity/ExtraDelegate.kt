/*
 * Property delegate that reads an Activity's intent extra keyed by the given name or the property
 * name, unchecked-cast to T, null when absent.
 */
package com.gardenor.util.activity

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@PublishedApi
internal class ExtraDelegate<out T>(private val name: String? = null) : ReadOnlyProperty<Activity, T?> {

	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: Activity, property: KProperty<*>): T? = (name ?: property.name).let { key ->
		val intent = thisRef.intent
		intent?.extras?.get(key) as T?
	}
}
