/*
 * A list of orders that can be added to and cancelled, and split into current and old orders.
 */
package com.bratadex.data;

import com.bratadex.model.interfaces.IOrder;

import java.util.List;

public interface IOrderList {
    List<? extends IOrder> getOrders();

    void add(IOrder order);

    void addAll(List<? extends IOrder> orders);

    void cancelOrder(IOrder order);

    List<? extends IOrder> getCurrentOrders();

    List<? extends IOrder> getOldOrders();
}
