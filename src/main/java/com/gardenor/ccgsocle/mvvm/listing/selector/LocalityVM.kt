package com.gardenor.ccgsocle.mvvm.listing.selector

import com.bratadex.model.interfaces.ILocality

/**
 * A theater row of the selector; isSelectable tells whether a tap on it picks it.
 */
open class LocalityVM(locality: ILocality?, localitySelected: ILocality?,
                      onLocalityClickListener: OnLocalityClickListener?,
                      val isSelectable: Boolean) :
        BaseLocalityVM(locality, localitySelected, onLocalityClickListener)
