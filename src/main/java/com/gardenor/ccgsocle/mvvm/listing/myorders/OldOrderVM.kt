/*
 * Backs one full row in a list of past orders, and a tap on it opens the order details screen.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderDetailsActivity

class OldOrderVM(
    private val order: IOrder
) : BaseOldOrderVM(null, order) {

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_old_order
    }

    fun onClickTicket(view: View, context: Context) {
        CurrentOrderDetailsActivity.openMe(context, order)
    }

}
