/*
 * Float preference delegate that reads with getFloat and writes with putFloat, while
 * SharedPrefDelegate resolves the preferences file, chooses the key and applies each edit.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

internal class FloatPrefDelegate<in R : Any?>(
    contextProvider: (R) -> Context,
    prefFileName: String? = null,
    key: String? = null,
    default: Float = 0f
) : SharedPrefDelegate<R, Float>(contextProvider, prefFileName, key, default) {

    /**
     * Wraps a fixed Context in a provider lambda that ignores the receiver, so the delegate works
     * with any owner.
     */
    public constructor(
        context: Context,
        prefFileName: String? = null,
        key: String? = null,
        default: Float = 0f
    ) : this({ context }, prefFileName, key, default)

    /**
     * An absent key yields defaultValue, which is 0f unless given.
     */
    override fun SharedPreferences.getValue(key: String): Float =
        getFloat(key, defaultValue)

    override fun SharedPreferences.Editor.putValue(
        key: String,
        value: Float
    ): SharedPreferences.Editor =
        putFloat(key, value)
}
