/*
 * Long preference delegate backed by getLong and putLong, with SharedPrefDelegate doing the
 * one-time preferences lookup, key selection and asynchronous apply on writes.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

internal class LongPrefDelegate<in R : Any?>(
    contextProvider: (R) -> Context,
    prefFileName: String? = null,
    key: String? = null,
    default: Long = 0
) : SharedPrefDelegate<R, Long>(contextProvider, prefFileName, key, default) {

    /**
     * Takes a Context directly and turns it into a provider lambda that ignores the property
     * owner.
     */
    public constructor(
        context: Context,
        prefFileName: String? = null,
        key: String? = null,
        default: Long = 0
    ) : this({ context }, prefFileName, key, default)


    /**
     * Returns defaultValue, 0 by default, when the key is not stored.
     */
    override fun SharedPreferences.getValue(key: String): Long =
        getLong(key, defaultValue)

    override fun SharedPreferences.Editor.putValue(
        key: String,
        value: Long
    ): SharedPreferences.Editor =
        putLong(key, value)

}
