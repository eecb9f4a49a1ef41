/*
 * Wraps an optional Certificate whose JSON "label" is kept as value. Both levels are Parcelize
 * parcelables.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieCertificate(@SerializedName("certificate") val certificate: Certificate?) : Parcelable {
    @Parcelize
    data class Certificate(@SerializedName("label") val value: String?) : Parcelable
}
