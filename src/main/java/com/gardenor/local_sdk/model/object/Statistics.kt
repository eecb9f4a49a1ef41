package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IStatistics
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The press and audience ratings of a movie, out of 10 (0 when there is none), which the movie page halves onto five stars.
 */
@Parcelize
data class Statistics(
    @SerializedName("pressRating") override val pressRating: Double,
    @SerializedName("userRating") override val userRating: Double
) : IStatistics
