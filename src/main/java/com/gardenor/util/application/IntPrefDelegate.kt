/*
 * Int preference delegate whose read and write go through getInt and putInt, leaving file lookup,
 * key choice and applying edits to the shared base class.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

internal class IntPrefDelegate<in R : Any?>(
    contextProvider: (R) -> Context,
    prefFileName: String? = null,
    key: String? = null,
    default: Int = 0
) : SharedPrefDelegate<R, Int>(contextProvider, prefFileName, key, default) {

    /**
     * Convenience form for a Context known up front; the lambda returns it for any receiver.
     */
    public constructor(
        context: Context,
        prefFileName: String? = null,
        key: String? = null,
        default: Int = 0
    ) : this({ context }, prefFileName, key, default)

    /**
     * Missing keys yield defaultValue, 0 unless the caller set another.
     */
    override fun SharedPreferences.getValue(key: String): Int =
        getInt(key, defaultValue)

    override fun SharedPreferences.Editor.putValue(
        key: String,
        value: Int
    ): SharedPreferences.Editor =
        putInt(key, value)
}
