/*
 * Holds a list of users, each with its pending orders, matched by user id. put finds or creates a
 * user's entry and replaces its order list with an updated copy. remove filters out the order and
 * drops any user left with no orders.
 */
package com.gardenor.ccgsocle.data

import com.bratadex.data.ISynchFailedOrderList
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.User

/**
 * Orders not yet attached to an account, kept under their user (the anonymous user for orders
 * bought without an account).
 */
class SynchFailedOrderList(users: List<User> = ArrayList()) : ISynchFailedOrderList {

    /**
     * A copy of the constructor's list, so later changes here do not touch the caller's list.
     */
    private val users: MutableList<User> = ArrayList(users)

    /**
     * Returns the live internal list, typed as read-only.
     */
    fun getUsers(): List<User> = users

    override fun put(user: IUser, order: IOrder) {
        // Users are matched by id, not by equality; an unknown id gets a new User appended.
        val entry = users.firstOrNull { it.id == user.id } ?: User(user.id).also { users.add(it) }
        val orders = entry.orders?.toMutableList() ?: ArrayList()
        // contains relies on the order's equality, so a duplicate is skipped; the cast requires an
        // Order instance and throws for any other IOrder.
        if (!orders.contains(order)) {
            orders.add(order as Order)
        }
        entry.orders = orders
    }

    override fun remove(user: IUser, order: IOrder) {
        val entry = users.firstOrNull { it.id == user.id } ?: return
        // Removes every order equal to the given one.
        entry.orders = entry.orders?.filter { it != order }
        // A user with no orders left is removed, so the list keeps only users with pending orders.
        if (entry.orders.isNullOrEmpty()) {
            users.remove(entry)
        }
    }
}
