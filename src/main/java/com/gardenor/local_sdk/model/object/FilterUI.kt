/*
 * Pairs a Filter with its placeNumber for IFilterUI, with parcel code generated by Parcelize.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.Filter
import com.bratadex.model.IFilterUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterUI(override val filter: Filter, override val placeNumber: Int) : IFilterUI
