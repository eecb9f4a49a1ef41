/*
 * Backs the "all theaters" row of an agglomeration. It shows a checkmark when the agglomeration
 * itself is the selected locality and titles itself with the theater count. On click it hands the
 * enclosing card view and the agglomeration to the shared click listener.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class AllTheatersOfAggloVM(val agglo: IAgglomeration, val localitySelected: ILocality?,
                           val onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener) : BaseViewModel() {

    /**
     * A non-empty code is required, so two blank codes never count as a match.
     */
    val checkmarkVisibility: Int
        get() = if (localitySelected != null
                        && !TextUtils.isEmpty(agglo.code)
                        && agglo.code == localitySelected.code)
            View.VISIBLE
        else
            View.GONE


    fun getTitle(context: Context): String {
        return getString(context, R.string.all_rooms_X,
                agglo.theaters?.size)!!
    }

    fun onClick(view: View) {
        // Walks two levels up, so the clicked view must sit in a LinearLayout inside another
        // LinearLayout, or the cast throws.
        val parent = view.parent as LinearLayout
        val agglomerationCard = parent.parent as LinearLayout
        onLocalityClickListener.onLocalityClick(agglomerationCard, agglo, true)
    }

    companion object {

        @JvmField
        val LAYOUT_ID = R.layout.item_all_theaters_of_agglo
    }
}
