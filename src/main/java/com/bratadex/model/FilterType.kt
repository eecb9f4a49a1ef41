/*
 * Lists the kinds of filter and parcels each value as its ordinal, which CREATOR maps back through
 * values(), so the declaration order fixes the numbers written.
 */
package com.bratadex.model

import android.os.Parcel
import android.os.Parcelable

enum class FilterType() : Parcelable {
    REVIEW_RATING,
    AMENITIES,
    RATING,
    GENRE;

    /**
     * Reads nothing from the parcel; values are restored only through CREATOR.
     */
    constructor(parcel: Parcel) : this()

// region Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<FilterType?> = arrayOfNulls(size)
    }
// endregion
}
