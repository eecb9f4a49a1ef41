/*
 * Gives SharedPrefDelegate read and write hooks for a string-set preference, defaulting to an
 * empty set. The Context constructor wraps its fixed Context in a provider lambda, as in
 * StringPrefDelegate.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

internal class StringSetPrefDelegate<R> : SharedPrefDelegate<R, Set<String>> {
    constructor(
        contextProvider: (R) -> Context,
        name: String? = null,
        key: String? = null,
        defaultValue: Set<String> = emptySet()
    ) : super(contextProvider, name, key, defaultValue)

    constructor(
        context: Context,
        name: String? = null,
        key: String? = null,
        defaultValue: Set<String> = emptySet()
    ) : this({ context }, name, key, defaultValue)

    /**
     * The platform getStringSet is typed as nullable, so ?: emptySet() keeps the declared non-null
     * return.
     */
    override fun SharedPreferences.getValue(key: String): Set<String> =
        getStringSet(key, defaultValue) ?: emptySet()

    override fun SharedPreferences.Editor.putValue(key: String, value: Set<String>): SharedPreferences.Editor =
        putStringSet(key, value)
}
