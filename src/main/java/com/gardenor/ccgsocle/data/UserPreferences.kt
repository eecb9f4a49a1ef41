package com.gardenor.ccgsocle.data

import android.content.Context
import com.bratadex.model.interfaces.IOrder
import com.gardenor.local_sdk.model.`object`.Agglomeration

/**
 * The app's preferences: BaseUserPreferences with the SDK's agglomeration model.
 */
object UserPreferences : BaseUserPreferences() {

    /**
     * Stored agglomerations are read back as the SDK's model.
     */
    override fun getAgglomerationClass(): Class<*> = Agglomeration::class.java

    /**
     * Removes an order from the stored list (a past ticket the user deletes).
     */
    fun removeOrder(context: Context, order: IOrder) {
        // The whole list is read, changed and written back in one go.
        val orders = getOrderList(context)
        orders.cancelOrder(order)
        setOrderList(context, orders.getOrders())
    }
}
