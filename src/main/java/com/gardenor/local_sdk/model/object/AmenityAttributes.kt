/*
 * A Gson-mapped amenity with a nullable label and picto, made parcelable by the
 * Parcelize-generated code.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmenityAttributes(
    @SerializedName("label") val label: String?,
    @SerializedName("picto") val picto: String?
) : Parcelable
