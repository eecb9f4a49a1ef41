/*
 * Holds one filter's id, short name, UI name and FilterType, built either from an amenity or read
 * back from a Parcel. writeToParcel and the Parcel constructor must use the same field order (id,
 * shortName, uiName, type ordinal) for a round trip to work.
 */
package com.bratadex.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IAmenity
import com.bratadex.model.interfaces.IFilter

data class Filter(private val id: String?,
                  val shortName: String?,
                  val uiName: String?,
                  private val filterType: FilterType) : IFilter, Parcelable {

    /**
     * The amenity key becomes the id, and both names come from the amenity's name, falling back to
     * an empty string when it is null; the type is always AMENITIES.
     */
    constructor(amenity: IAmenity) : this(
        id = amenity.key,
        uiName = amenity.name ?: "",
        shortName = amenity.name ?: "",
        filterType = FilterType.AMENITIES
    )

    companion object {
        const val HANDICAP_ACCESS = "handicap"
        const val ICE = "ice"
        const val LODGE = "lodge"
        const val COSY = "cosy"
        const val AURORE = "aurore"
        const val SCREENX = "screenx"
        const val IMAX = "imax"
        const val CINEMAX = "cinemax"
        const val DOLBY_CINEMA = "dolby_cinema"
        const val ATMOS = "atmos"
        const val FRENCH_VERSION = "vf"
        const val ORIGINAL_VERSION = "vo"
        const val ORIGINAL_VERSION_ST = "vost"
        const val SHOWTIMES_IN_3D = "3d"

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter {
                return Filter(source)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The nullable id is unwrapped with !!, so a Filter holding a null id throws here; the name
     * getters below do the same and ignore the context.
     */
    override fun getId(): String {
        return id!!
    }

    override fun getUiName(context: Context): String {
        return uiName!!
    }

    override fun getFilterType(): FilterType {
        return filterType
    }

    override fun getShortName(context: Context): String {
        return shortName!!
    }

    //region Parcelable
    constructor(source: Parcel) : this(
        id = source.readString(),
        shortName = source.readString(),
        uiName = source.readString(),
        filterType = FilterType.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(shortName)
        dest.writeString(uiName)
        // The type is written as its ordinal and mapped back through FilterType.values(), so
        // AMENITIES is written as 1.
        dest.writeInt(filterType.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
    //endregion
}
