/*
 * Drives the current-orders screen. It decides from the order list in user preferences whether the
 * advice view is shown, and it collapses a card when its close control is tapped. Each call works
 * on its own, and no state is kept between calls.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gardenor.ccgsocle.data.OrderList
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class CurrentOrdersFragmentVM : BaseViewModel() {

    fun getAdviceVisibility(context: Context): Int {
        val orderList: OrderList? = UserPreferences.getOrderList(context)
        // The advice shows only when a stored list exists and has at least one current order; a
        // missing or empty list hides it.
        return if (orderList != null && orderList.currentOrders.isNotEmpty()) {
            View.VISIBLE;
        } else {
            View.GONE
        }
    }

    fun onCrossClicked(cross: View) {


        // The card being collapsed is whatever view directly contains the cross.
        val cardView = cross.parent as ViewGroup

        // Collapse the parent card down to zero height
        val anim = ValueAnimator.ofInt(cardView.height, 0)
        anim.duration = 300
        anim.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = cardView.layoutParams
            layoutParams.height = `val`
            // Changing the height alone does nothing on screen; requestLayout on every frame makes
            // the card re-measure at the new height.
            cardView.requestLayout()
        }
        anim.start()

    }
}
