/*
 * Holds a mutable list of orders behind IOrderList and splits it by time into current and past
 * orders. Inputs are cast to Order, and getOrders returns the backing list itself rather than a
 * copy.
 */
package com.gardenor.ccgsocle.data

import com.bratadex.data.IOrderList
import com.bratadex.model.interfaces.IOrder
import com.gardenor.local_sdk.model.`object`.Order

import java.util.Date

class OrderList(
    private val orders: MutableList<Order> = ArrayList()

) : IOrderList {

    override fun getOrders(): List<IOrder> = orders

    override fun cancelOrder(order: IOrder) {
        // Removes the first element equal to the given order; nothing changes when none matches.
        orders.remove(order as Order)
    }

    override fun addAll(newOrders: List<IOrder>) {
        orders.addAll(newOrders as Collection<Order>)
    }

    override fun add(order: IOrder) {
        orders.add(order as Order)
    }

    override fun getCurrentOrders(): List<IOrder> = getTypedOrders(true)

    override fun getOldOrders(): List<IOrder> = getTypedOrders(false)

    /**
     * Both lists are rebuilt on every call from the current time, so one order can move from
     * current to old between calls.
     */
    private fun getTypedOrders(isCurrent: Boolean): List<IOrder> {
        val currentOrders = arrayListOf<IOrder>()
        val oldOrders = arrayListOf<IOrder>()

        if (orders.isNotEmpty()) {
            val currentTime = Date()
            orders.forEach {
                // startDateLng is compared with Date().time in milliseconds, so an order starting
                // at S is still current at S+7200000 and old from S+7200001.
                val startTime = it.startDateLng

                // Determines if an order is currently running or not
                // An order is current until 2 hours (7200000 milliseconds) after its start time
                if (currentTime.time <= startTime + 7200000) {
                    currentOrders.add(it)
                } else {
                    oldOrders.add(it)
                }
            }
        }

        return if (isCurrent) currentOrders else oldOrders
    }
}
