package com.bratadex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Base class for multi filtering results list
 */
abstract class BaseFilteringWrapperParcelable : Parcelable {

    /**
     * Null is accepted from the second constructor; areFiltersAvailable then throws instead of
     * returning false.
     */
    var availableFilters: List<IFilterUI>? = ArrayList()
    var selectedFilters: MutableList<IFilterUI> = ArrayList()
    var tempFilters: MutableList<IFilterUI> = ArrayList()

    constructor()

    constructor(availableFilters: List<IFilterUI>?) {
        this.availableFilters = availableFilters
    }

    /**
     * Initializes the temp filter list with a copy of the selected filters
     */
    fun initTempFiltersWithSelectedFilters() {
        // A fresh list, so edits to the temp filters leave selectedFilters untouched until
        // updateSelectedFilters.
        val filterListTmp: MutableList<IFilterUI> = ArrayList()
        tempFilters = filterListTmp
        tempFilters.addAll(selectedFilters)
    }

    /**
     * Clears both the temp and the selected filters
     */
    fun clearFilters() {
        // If updateSelectedFilters ran without a later initTempFiltersWithSelectedFilters, both
        // names share one list.
        tempFilters.clear()
        selectedFilters.clear()
    }

    /**
     * Replaces the selected filters with the temp filters
     */
    fun updateSelectedFilters() {
        // Replace the selected filter
        selectedFilters = tempFilters
    }

    /*
    Accessors
   */

    fun areFiltersAvailable(): Boolean {
        return !availableFilters!!.isEmpty()
    }

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is selected, available, temp; any reading code must follow the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(selectedFilters)
        parcel.writeTypedList(availableFilters)
        parcel.writeTypedList(tempFilters)
    }
    //endregion
}
