/*
 * Extension functions on Jetpack DataStore: reads map each preferences snapshot to one key's
 * value, either as a flow or as a single suspending read, and each write runs in one edit or
 * updateData transaction, so set changes read and store the value in the same step.
 */
package com.gardenor.util.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>) = data.map { it[key] }

fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, defaultValue: T) = data.map { it[key] ?: defaultValue }

/**
 * Takes only the first snapshot; a missing key or a flow that ends without emitting yields
 * defaultValue.
 */
suspend fun <T> DataStore<Preferences>.getValue(key: Preferences.Key<T>, defaultValue: T) = get(key).firstOrNull() ?: defaultValue

suspend fun DataStore<Preferences>.addToSet(key: Preferences.Key<Set<String>>, value: String) {
    edit {
        val currentSet = it[key]

        it[key] = when {
            currentSet == null -> setOf(value)
            else -> currentSet + value
        }
    }
}

suspend fun DataStore<Preferences>.removeFromSet(key: Preferences.Key<Set<String>>, value: String) {
    edit {
        val currentSet = it[key]

        // An absent key is written as an empty set, so the key is present after this call.
        it[key] = currentSet?.minus(value).orEmpty()
    }
}

suspend fun <T> DataStore<Preferences>.update(key: Preferences.Key<T>, value: T) {
    edit { it[key] = value }
}

/**
 * transform receives null when the key is absent; crossinline lets it run inside the edit lambda.
 */
suspend inline fun <T> DataStore<Preferences>.update(key: Preferences.Key<T>, crossinline transform: suspend (T?) -> T) {
    edit { it[key] = transform(it[key]) }
}

suspend inline fun DataStore<Preferences>.update(crossinline transform: suspend (MutablePreferences) -> Unit) {
    edit { transform(it) }
}

/**
 * Replaces the whole stored value, ignoring the current one.
 */
suspend fun <T> DataStore<T>.update(value: T) {
    updateData { value }
}

suspend fun <T> DataStore<Preferences>.remove(key: Preferences.Key<T>) {
    edit { it.remove(key) }
}

suspend fun DataStore<Preferences>.clear() {
    edit { it.clear() }
}
