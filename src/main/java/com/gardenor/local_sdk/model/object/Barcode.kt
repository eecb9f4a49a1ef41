/*
 * A Gson-mapped barcode of an order, with nullable title, message, format and altText. Parcelize
 * generates the parcel code that IBarcode needs.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IBarcode
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Barcode(
    @SerializedName("title") override val title: String?,
    @SerializedName("message") override val message: String?,
    @SerializedName("format") override val format: String?,
    @SerializedName("altText") override val altText: String?
) : IBarcode
