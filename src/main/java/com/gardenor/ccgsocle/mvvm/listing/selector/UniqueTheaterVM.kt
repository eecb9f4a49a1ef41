/*
 * A standalone theater row built on LocalityVM. Unlike the agglomeration rows, it accepts a null
 * locality and listener, and it passes its selectable flag through. The secondary constructor
 * defaults that flag to false.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R

class UniqueTheaterVM(locality: ILocality?, localitySelected: ILocality?,
                      onLocalityClickListener: OnLocalityClickListener?,
                      isSelectable: Boolean) : LocalityVM(locality, localitySelected, onLocalityClickListener,
        isSelectable) {

    constructor(locality: ILocality?, localitySelected: ILocality?,
                onLocalityClickListener: OnLocalityClickListener?): this(locality, localitySelected,
            onLocalityClickListener, false)




    companion object {

        @JvmField
        val LAYOUT_ID = R.layout.item_theater
    }
}
