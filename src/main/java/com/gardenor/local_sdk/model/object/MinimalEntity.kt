/*
 * A Gson-mapped id and name pair, both nullable, parcelled by Parcelize.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinimalEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) : Parcelable
