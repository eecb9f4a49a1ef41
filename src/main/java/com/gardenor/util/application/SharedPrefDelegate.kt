/*
 * Base for property delegates that store a value in SharedPreferences: the first read or write
 * resolves the preferences, from the named file or else the default one, through the Context
 * provider, and caches them for every later access. Subclasses supply only the typed get and put.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal sealed class SharedPrefDelegate<in R, T>(
    prefs: ((R) -> Context)?,
    private val prefFileName: String? = null,
    protected val key: String? = null,
    protected val defaultValue: T
) : ReadWriteProperty<R, T> {

    // Released once the preferences have been resolved
    private var contextProvider: ((R) -> Context)? = prefs
    /**
     * Holds the UNITIALIZED_VALUE sentinel until resolved; volatile so the unlocked fast-path read
     * in getPreferences sees a fully published value.
     */
    @Volatile
    private var _prefs: Any? = UNITIALIZED_VALUE

    fun getPreferences(thisRef: R): SharedPreferences {
        val _prefs = _prefs
        if (_prefs !== UNITIALIZED_VALUE) {
            return _prefs as SharedPreferences
        }

        // Checks again under the lock so concurrent first callers create and store the preferences
        // only once.
        synchronized(this) {
            val _prefs2 = this._prefs
            return if (_prefs2 !== UNITIALIZED_VALUE) {
                _prefs2 as SharedPreferences
            } else {
                val context = requireNotNull(contextProvider)(thisRef)
                val prefs =
                    if (prefFileName == null) PreferenceManager.getDefaultSharedPreferences(
                        context
                    )
                    else context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
                this._prefs = prefs
                contextProvider = null
                prefs
            }
        }
    }

    abstract fun SharedPreferences.getValue(key: String): T?

    abstract fun SharedPreferences.Editor.putValue(
        key: String,
        value: T
    ): SharedPreferences.Editor

    /**
     * The key is the explicit key, else the property name, e.g. "count"; a null read falls back to
     * defaultValue.
     */
    override fun getValue(thisRef: R, property: KProperty<*>): T =
        getPreferences(thisRef).getValue(key ?: property.name) ?: defaultValue

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        getPreferences(thisRef).edit().run {
            putValue(key ?: property.name, value)
            apply()
        }
    }
}

/**
 * Stands for preferences not resolved yet.
 */
private object UNITIALIZED_VALUE
