/*
 * A Gson-mapped count of fidelity points with an optional label, parcelled by Parcelize.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FidelityPoints(
    @SerializedName("points") val points: Int,
    @SerializedName("label") val label: String?
) : Parcelable
