/*
 * Boolean SharedPrefDelegate that reads through getBoolean with defaultValue, false unless given,
 * and writes through putBoolean on the editor.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

internal class BooleanPrefDelegate<R> : SharedPrefDelegate<R, Boolean> {

	/**
	 * Wraps the fixed context in a provider that ignores the receiver, so both constructors share
	 * one super call.
	 */
	constructor(context: Context, name: String? = null, key: String? = null, defaultValue: Boolean = false) :
		this({ context }, name, key, defaultValue)

	constructor(contextProvider: (R) -> Context, name: String? = null, key: String? = null, defaultValue: Boolean = false) :
		super(contextProvider, name, key, defaultValue)

	override fun SharedPreferences.getValue(key: String) = getBoolean(key, defaultValue)

	override fun SharedPreferences.Editor.putValue(key: String, value: Boolean) = putBoolean(key, value)
}
