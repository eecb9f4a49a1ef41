/*
 * A Gson-mapped link with a nullable url, a LinkType read from the "type" key, and an optional
 * Movie. Parcelize generates its parcel code.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.constants.LinkType
import com.bratadex.model.interfaces.ILink
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link(
    @SerializedName("url") override val url: String?,
    @SerializedName("type") override val linkType: LinkType?,
    @SerializedName("movie") override val movie: Movie?
) : ILink
