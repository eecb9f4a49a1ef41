/*
 * Makes a filter wrapper passable through Android Parcels, with one constructor that stores a
 * given filter list as availableFilters and a CREATOR that rebuilds instances from a Parcel.
 */
package com.gardenor.local_sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.BaseFilteringWrapperParcelable
import com.bratadex.model.IFilterUI

class FilteringWrapperParcelable : BaseFilteringWrapperParcelable, Parcelable {
    constructor()

    constructor(source: Parcel)

    constructor(list: List<IFilterUI>) {
        this.availableFilters = list
    }


    /**
     * Returning 0 declares that no special objects such as file descriptors are held.
     */
    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, which Android requires when it looks
         * up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilteringWrapperParcelable> = object : Parcelable.Creator<FilteringWrapperParcelable> {
            override fun createFromParcel(source: Parcel): FilteringWrapperParcelable {
                return FilteringWrapperParcelable(source)
            }

            override fun newArray(size: Int): Array<FilteringWrapperParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
