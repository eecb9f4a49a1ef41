/*
 * Holds a named release whose date arrives as a raw string; the date is parsed only on request,
 * using the shared API date format.
 */
package com.gardenor.local_sdk.model.`object`

import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.utils.ModelDateUtil
import java.util.Date

data class ACRelease(
    @SerializedName("name") val name: String,
    @SerializedName("releaseDate") val releaseDate: ACReleaseDate
) {
    fun getReleaseDateInstance(): Date? {
        return try {
            ModelDateUtil.formatReturnedByApi.parse(releaseDate.date)
        } catch (e: Exception) {
            // Any parse failure gives null instead of throwing.
            null
        }
    }

    data class ACReleaseDate(
        @SerializedName("date") val date: String
    )
}
