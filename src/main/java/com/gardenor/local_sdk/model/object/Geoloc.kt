/*
 * A Gson-mapped position. Network passes its latitude and longitude, in degrees, to
 * Location.distanceBetween.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.bratadex.model.interfaces.IGeoloc
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Geoloc(
    @SerializedName("latitude") override val latitude: Double,
    @SerializedName("longitude") override val longitude: Double
) : IGeoloc, Parcelable
