/*
 * Defines how orders are cached with or without a user, synced, and retried after failed syncs,
 * and how results reach registered receivers as broadcasts keyed by the constants below.
 */
package com.bratadex.data;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;

import java.util.List;

public interface IOrderSynchManager {

    String SYNCH_SUCCESS = "synch_success";
    String SYNCH_ERROR = "synch_error";
    /**
     * Extra key under which a synced order travels as a Parcelable in the success broadcast.
     */
    String ORDER_KEY = "order_key";

    void init(Application application);

    ISynchFailedOrderList getSynchFailedOrders();

    IOrderList getOrderList(IUser user);

    void setSynchFailedOrders(List<? extends IUser> synchFailedOrders);

    void cacheAsNoUser(IOrder order);

    void synchOrder(IOrder order, IUser user);

    void cacheAsCurrentUser(IOrder order, IUser user);

    void addSynchFailedOrder(IUser user, IOrder order);

    void removeSynchFailedOrder(IUser user, IOrder order);

    void sendSynchFailedOrders();

    void registerListener(OnOrderSynchListener synchListener);

    void unregisterListener(OnOrderSynchListener listener);

    abstract class OnOrderSynchListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checking for null before equals keeps intents without an action from throwing;
            // anything other than the success action, null included, is reported as an error.
            if (intent.getAction() != null && intent.getAction().equals(SYNCH_SUCCESS)) {
                onSynchSuccess((IOrder) intent.getParcelableExtra(ORDER_KEY));
            } else {
                onSynchError();
            }
        }

        protected abstract void onSynchSuccess(IOrder order);

        protected abstract void onSynchError();
    }
}
