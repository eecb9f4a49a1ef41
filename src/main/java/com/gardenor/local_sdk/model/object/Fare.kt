/*
 * A Gson-mapped fare with a nullable label and comment and a Double price. Parcelize generates the
 * parcel code for IFare.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IFare
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Fare(
    @SerializedName("label") override val label: String?,
    @SerializedName("comment") override val comment: String?,
    @SerializedName("price") override val price: Double
) : IFare
