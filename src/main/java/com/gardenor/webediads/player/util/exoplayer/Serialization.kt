/*
 * Converts JSON trees in both directions between kotlinx.serialization and org.json, recursing
 * through nested objects and arrays. toBaseObject and toBaseArray fill new JSONObject and
 * JSONArray instances, turning each Kotlin primitive into a String, Boolean, number or
 * JSONObject.NULL. toKotlinJsonObject and toKotlinJsonArray walk keys and indices and wrap each
 * leaf with fromBase. A leaf that is not null, String, Boolean or Number makes the reverse
 * direction throw IllegalArgumentException.
 */
package com.gardenor.webediads.player.util.exoplayer

import java.util.NoSuchElementException
import kotlin.sequences.Sequence
import kotlin.sequences.map
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private fun JsonPrimitive.toBasePrimitive(): Any? =
    when {
        // This is checked before isString because JsonNull is also a JsonPrimitive. The NULL
        // sentinel is used because JSONObject.put with a Kotlin null removes the key instead of
        // storing a null.
        this is JsonNull -> JSONObject.NULL
        // Quoted values stay strings, so "42" is not turned into a number.
        isString -> content
        else -> booleanOrNull
            ?: intOrNull
            ?: floatOrNull
            ?: doubleOrNull
            ?: longOrNull
    }

internal fun JSONObject.toKotlinJsonObject(): JsonObject =
    buildJsonObject {
        // Each value is fetched lazily with get(key) while the keys are walked.
        entries().forEach { (key, value) ->
            when (value) {
                is JSONObject -> put(key, value.toKotlinJsonObject())
                is JSONArray -> put(key, value.toKotlinJsonArray())
                else -> put(key, value.fromBase())
            }
        }
    }

private fun Any?.fromBase(): JsonPrimitive =
    when {
        // Both Kotlin null and the org.json NULL sentinel map back to JsonNull.
        this == null || this == JSONObject.NULL -> JsonNull
        this is String -> JsonPrimitive(this)
        this is Boolean -> JsonPrimitive(this)
        // Number covers Int, Long, Double and the other boxed numeric types. Nested objects and
        // arrays never reach here because the callers handle them first.
        this is Number -> JsonPrimitive(this)
        else -> throw IllegalArgumentException("Wrong element in JSON")
    }

internal fun JsonObject.toBaseObject(): JSONObject =
    JSONObject().also { baseObject ->
        forEach { (key, value) ->
            when (value) {
                is JsonObject -> baseObject.put(key, value.toBaseObject())
                is JsonArray -> baseObject.put(key, value.toBaseArray())
                is JsonPrimitive -> baseObject.put(key, value.toBasePrimitive())
            }
        }
    }

private fun JSONArray.toKotlinJsonArray(): JsonArray =
    buildJsonArray {
        // This loop works through the private iterator operator below.
        for (element in this@toKotlinJsonArray) {
            when (element) {
                is JSONObject -> add(element.toKotlinJsonObject())
                is JSONArray -> add(element.toKotlinJsonArray())
                else -> add(element.fromBase())
            }
        }
    }

private fun JSONObject.keysSequence(): Sequence<String> =
    Sequence { keys() }

private fun JSONObject.entries(): Sequence<Pair<String, Any?>> =
    keysSequence().map { key -> key to get(key) }

private fun JsonArray.toBaseArray(): JSONArray =
    JSONArray().also { baseArray ->
        forEach { element ->
            when (element) {
                is JsonObject -> baseArray.put(element.toBaseObject())
                is JsonArray -> baseArray.put(element.toBaseArray())
                is JsonPrimitive -> baseArray.put(element.toBasePrimitive())
            }
        }
    }

private operator fun JSONArray.iterator(): Iterator<Any?> =
    object : Iterator<Any?> {
        // The index is advanced inside get(index++) before any exception, so a failing entry is
        // still skipped past.
        private var index = 0

        override fun hasNext(): Boolean = index < length()

        override fun next(): Any? {
            // Throwing here keeps the Iterator contract when next() is called past the end.
            if (index >= length()) throw NoSuchElementException()
            return try {
                get(index++)
            } catch (e: JSONException) {
                null // get() throws on a null entry
            }
        }
    }
