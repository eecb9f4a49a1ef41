/*
 * A Gson-mapped screen with a nullable name and an is3D flag, parcelled by Parcelize.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Screen(
    @SerializedName("name") val name: String?,
    @SerializedName("is3D") val is3D: Boolean
) : Parcelable
