/*
 * The press and user ratings of a movie, both non-null doubles.
 */
package com.bratadex.model.interfaces

import android.os.Parcelable

interface IStatistics : Parcelable {
    val pressRating: Double
    val userRating: Double
}
