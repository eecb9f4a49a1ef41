/*
 * View model for an agglomeration header row; it is expanded when its own position equals the
 * expanded position, and that one comparison drives both the theater list visibility and the arrow
 * drawable.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R

class AggloHeaderVM(locality: ILocality, localitySelected: ILocality?, onLocalityClickListener: OnLocalityClickListener, private val expandedPosition: Int, val position: Int) :
        BaseLocalityVM(locality, localitySelected, onLocalityClickListener) {

    val theaterOfAgglomerationVisibility: Int
        get() = if (expandedPosition == position) View.VISIBLE else View.GONE

    /**
     * The !! makes a missing arrow drawable throw rather than return null.
     */
    fun getArrowDirection(context: Context): Drawable {
        return ContextCompat.getDrawable(context,
                if (expandedPosition == position) R.drawable.arrow_up else R.drawable.arrow_down)!!
    }

    companion object {

        @JvmField
        val LAYOUT_ID = R.layout.item_agglo_header
    }

}
