/*
 * Gathers extras from an Activity, Intent, Fragment, Bundle or SavedStateHandle into one held
 * bundle, then copies that bundle out to the same kinds of targets. The Activity, Intent and
 * Fragment from overloads pass through from(Bundle?). Every from returns this cast to T, so calls
 * chain on the subclass. Because putAll merges, repeated from calls add up, and later values
 * replace earlier ones under the same key.
 */
package com.gardenor.util.bundle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.gardenor.util.parcel.putValue

abstract class BaseBundleManager<T : BaseBundleManager<T>> {
	var bundle: Bundle = Bundle()
		internal set

	private fun getBundle(activity: Activity?): Bundle? {
		return activity?.let { getBundle(it.intent) }
	}

	private fun getBundle(intent: Intent?): Bundle? {
		return intent?.extras
	}

	private fun getBundle(fragment: Fragment?): Bundle? {
		return fragment?.arguments
	}

	fun from(activity: Activity): T {
		return from(getBundle(activity))
	}

	fun from(intent: Intent): T {
		return from(getBundle(intent))
	}

	fun from(fragment: Fragment): T {
		return from(getBundle(fragment))
	}

	@Suppress("UNCHECKED_CAST")
	fun from(bundle: Bundle?): T {
		if (bundle != null) {
			this.bundle.putAll(bundle)
		}
		return this as T
	}

	@Suppress("UNCHECKED_CAST")
	fun from(handle: SavedStateHandle?): T {
		handle?.keys()?.forEach { key ->
			bundle.putValue(key, handle.get<Any>(key))
		}
		return this as T
	}

	fun into(bundle: Bundle) {
		bundle.putAll(this.bundle)
	}

	fun into(activity: Activity) {
		activity.intent.putExtras(bundle)
	}

	fun into(intent: Intent) {
		intent.putExtras(bundle)
	}

	fun into(fragment: Fragment) {
		// Attaches a new empty arguments Bundle when the fragment has none, so the copied extras
		// are not lost.
		val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
		arguments.putAll(bundle)
	}

	fun into(handle: SavedStateHandle) {
		bundle.keySet().forEach { key ->
			handle[key] = bundle[key]
		}
	}

}
