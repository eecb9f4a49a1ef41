/*
 * Cancels an order by removing it from the list that getOrders returns.
 */
package com.bratadex.data;

import com.bratadex.model.interfaces.IOrder;

public abstract class BaseOrderList implements IOrderList {
    @Override
    public void cancelOrder(IOrder order) {
        getOrders().remove(order);
    }
}
