/*
 * A theater row nested under an expanded agglomeration; it reuses LocalityVM, passing false in the
 * slot UniqueTheaterVM fills with isSelectable, and only adds its layout.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R

class TheaterOfAggloVM( locality: ILocality, localitySelected: ILocality?, onLocalityClickListener: OnLocalityClickListener)
    : LocalityVM(locality, localitySelected, onLocalityClickListener, false) {

    companion object {

        @JvmField
        val LAYOUT_ID = R.layout.item_theater_of_agglo
    }
}
