/*
 * Gives SharedPrefDelegate typed read and write hooks for a nullable String preference. The
 * Context constructor wraps its fixed Context in a provider lambda so both constructors take the
 * same path. A read of an absent key returns defaultValue.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

internal class StringPrefDelegate<R> : SharedPrefDelegate<R, String?> {
    constructor(
        contextProvider: (R) -> Context,
        name: String? = null,
        key: String? = null,
        defaultValue: String? = null
    ) : super(contextProvider, name, key, defaultValue)

    constructor(
        context: Context,
        name: String? = null,
        key: String? = null,
        defaultValue: String? = null
    ) : this({ context }, name, key, defaultValue)

    override fun SharedPreferences.getValue(key: String): String? =
        getString(key, defaultValue)

    override fun SharedPreferences.Editor.putValue(key: String, value: String?): SharedPreferences.Editor =
        putString(key, value)
}
