package com.gardenor.analytics.logging

import android.os.Bundle
import android.util.SparseArray
import com.gardenor.util.collection.asSequence
import com.gardenor.util.parcel.asSequence

/**
 * Key/value pairs of a [Bundle], with values converted to strings.
 */
fun Bundle.toAttributes(): List<Pair<String, String?>> =
    asSequence().map {
        // A null value stays null rather than becoming the string "null", so the pair's value type
        // is nullable.
        val (key, value) = it
        // Values are flattened with toString, so nested bundles or arrays appear as their default
        // string form.
        key to value?.toString()
    }.toList()

/**
 * Key/value pairs of a [SparseArray], with keys and values converted to strings.
 */
fun SparseArray<*>.toAttributes(): List<Pair<String, String>> =
    asSequence().map { (key, value) ->
        key.toString() to value.toString()
    }.toList()
