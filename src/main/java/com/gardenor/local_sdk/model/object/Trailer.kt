/*
 * A video file known by its href. Media builds one from its url, and Parcelize generates the
 * parcel code.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcelable
import com.bratadex.model.ITrailer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trailer(@SerializedName("href") override val href: String?) : ITrailer, Parcelable
