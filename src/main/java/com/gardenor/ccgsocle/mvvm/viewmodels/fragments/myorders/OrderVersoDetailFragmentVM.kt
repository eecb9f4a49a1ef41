/*
 * Supplies the back of a ticket stub: the order's poster address and a back action. The back
 * action flips the stub to its front instead of leaving the screen.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.content.Context
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class OrderVersoDetailFragmentVM : BaseViewModel {

    val order: IOrder

    constructor(order: IOrder) : super() {
        this.order = order
    }

    fun getMoviePoster(): String{
        // Same rule as the stub front: a "//" poster address gets an http: prefix, and a missing
        // showtime or movie gives an empty string.
        if (order.orderShowtime != null && order.orderShowtime.orderMovie != null) {
            val poster = order.orderShowtime.orderMovie.poster
            return if (poster.startsWith("//")) {
                "http:$poster"
            } else {
                poster
            }
        }
        return ""
    }

    /**
     * Back from this side only flips the stub, and only inside CurrentOrderStubActivity.
     */
    fun onBackPressed(context: Context) {
        if (context is CurrentOrderStubActivity) {
            context.flipStub()
        }
    }
}
