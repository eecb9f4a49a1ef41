package com.bratadex.model

import android.os.Parcelable
import com.bratadex.model.interfaces.IFilter

/**
 * A filter as shown in the filter bar, at its place.
 */
interface IFilterUI : Parcelable {
    val filter: IFilter
    /**
     * Its position in the bar; IFilter itself carries no position.
     */
    val placeNumber: Int
}
