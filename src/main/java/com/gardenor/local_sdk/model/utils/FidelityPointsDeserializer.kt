/*
 * Maps a JSON array to an empty FidelityPoints, meaning zero and an empty string, and parses any
 * other element as an object with a plain Gson instance.
 */
package com.gardenor.local_sdk.model.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gardenor.local_sdk.model.`object`.FidelityPoints
import java.lang.reflect.Type

class FidelityPointsDeserializer : JsonDeserializer<FidelityPoints> {
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): FidelityPoints = when {
		// A new Gson has no registered adapters, so parsing never re-enters this deserializer.
		json.isJsonArray -> FidelityPoints(0, "")
		else -> Gson().fromJson(json.asJsonObject, FidelityPoints::class.java)
	}
}
