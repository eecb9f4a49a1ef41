package com.gardenor.ccgsocle.data

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratadex.data.IOrderSynchManager
import com.bratadex.data.IOrderSynchManager.OnOrderSynchListener
import com.bratadex.data.ISynchFailedOrderList
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultUser
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.model.`object`.User

/**
 * Keeps the orders bought in the app: those of the signed-in account, and those bought without an
 * account (under the anonymous user) or not yet attached to their account, until the cinema API
 * attaches them.
 */
object OrderSynchManager : IOrderSynchManager {

    /**
     * init must run before any other call, or this lateinit property throws.
     */
    private lateinit var mContext: Application

    override fun init(application: Application) {
        mContext = application
    }

    override fun getSynchFailedOrders(): ISynchFailedOrderList =
        UserPreferences.getSynchFailedOrderList(mContext)

    /**
     * The orders pending for that user, or an empty list when the user has none.
     */
    private fun getFailedOrdersOf(user: IUser): List<IOrder> =
        (getSynchFailedOrders() as SynchFailedOrderList).getUsers()
            .firstOrNull { it.id == user.id }?.orders.orEmpty()

    /**
     * The account's orders with the anonymous ones after them, or the anonymous ones alone
     * without an account.
     */
    override fun getOrderList(user: IUser?): OrderList {
        val orders = OrderList()
        if (user != null) {
            orders.addAll(UserPreferences.getOrderList(mContext).getOrders())
        }
        // Orders bought without an account are flagged anew each time they are listed, and come
        // after the account's own orders.
        getFailedOrdersOf(User.getAnonymousUserInstance()).forEach {
            it.setOfAnonymousUser(true)
            orders.add(it)
        }
        return orders
    }

    override fun setSynchFailedOrders(synchFailedOrders: List<IUser>) {
        UserPreferences.setSynchFailedOrderList(mContext, synchFailedOrders)
    }

    override fun cacheAsNoUser(order: IOrder) {
        order.setOfAnonymousUser(true)
        // Kept under the anonymous user only. No synch is asked for here.
        addSynchFailedOrder(User.getAnonymousUserInstance(), order)
    }

    /**
     * Attaches the order to the account; on success the account is stored again with its orders.
     */
    override fun synchOrder(order: IOrder, user: IUser) {
        val params = ApiRequestParams()
        params.order = order
        ApiObservable.synchOrder(params).subscribe(object : BaseSubscriber<IApiResultUser>() {
            override fun next(data: IApiResultUser) {
                UserManager.setUser(data.feed.user)
                // The anonymous user's entry is left as it is, even after a successful synch.
                if (user.id != User.getAnonymousUserInstance().id) {
                    removeSynchFailedOrder(user, order)
                }
                send(Intent(IOrderSynchManager.SYNCH_SUCCESS).putExtra(IOrderSynchManager.ORDER_KEY, order))
            }

            override fun onFailure(t: Throwable) {
                // On failure the order stays in the failed list, to be sent again by
                // sendSynchFailedOrders.
                send(Intent(IOrderSynchManager.SYNCH_ERROR))
            }
        })
    }

    /**
     * Keeps the order in the account's list at once, and in the failed list until the API has
     * attached it.
     */
    override fun cacheAsCurrentUser(order: IOrder, user: IUser) {
        val orders = UserPreferences.getOrderList(mContext)
        // The contains check keeps a second call for the same order from adding it twice.
        if (!orders.getOrders().contains(order)) {
            orders.add(order)
            UserPreferences.setOrderList(mContext, orders.getOrders())
        }
        // Stored as failed before the synch is asked for, so an error or an app stopped midway
        // leaves it to be sent again.
        addSynchFailedOrder(user, order)
        synchOrder(order, user)
    }

    override fun addSynchFailedOrder(user: IUser, order: IOrder) {
        UserPreferences.addSynchFailedOrder(mContext, user, order)
    }

    override fun removeSynchFailedOrder(user: IUser, order: IOrder) {
        UserPreferences.removeSynchFailedOrder(mContext, user, order)
    }

    /**
     * Sends again the orders of the signed-in account that the API has not attached yet.
     */
    override fun sendSynchFailedOrders() {
        // Without a signed-in account nothing is sent. Anonymous orders are never sent from here.
        val user = UserManager.user ?: return
        getFailedOrdersOf(user).forEach { synchOrder(it, user) }
    }

    override fun registerListener(synchListener: OnOrderSynchListener) {
        // Listeners hear both the success and the error of every synch; each one must be
        // unregistered with unregisterListener.
        val filter = IntentFilter(IOrderSynchManager.SYNCH_SUCCESS)
        filter.addAction(IOrderSynchManager.SYNCH_ERROR)
        LocalBroadcastManager.getInstance(mContext).registerReceiver(synchListener, filter)
    }

    override fun unregisterListener(listener: OnOrderSynchListener) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(listener)
    }

    private fun send(intent: Intent) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}
