/*
 * Wraps a list of Order objects behind the IOrder-based list API and splits it into current and
 * old orders by start time.
 */
package com.gardenor.local_sdk.model;

import com.bratadex.data.BaseOrderList;
import com.bratadex.model.interfaces.IOrder;
import com.gardenor.local_sdk.model.object.Order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class OrderList extends BaseOrderList {

    private List<Order> mOrders;

    public OrderList(List<? extends Order> orders) {
        // The caller's list is stored, not copied, so add and addAll change that same list.
        mOrders = (List<Order>)orders;
    }

    public List<? extends IOrder> getOrders() {
        return mOrders;
    }

    public void add(IOrder order) {
        // Passing an IOrder that is not an Order throws ClassCastException.
        mOrders.add((Order)order);
    }

    public void addAll(List<? extends IOrder> listOrders) {
        mOrders.addAll((Collection<? extends Order>)listOrders);
    }

    public List<? extends IOrder> getCurrentOrders() {
        return getTypedOrders(true);
    }

    public List<? extends IOrder> getOldOrders() {
        return getTypedOrders(false);
    }

    private List<? extends IOrder> getTypedOrders(boolean getTypedOrders) {
        List<IOrder> typedOrders = new ArrayList<IOrder>();
        List<IOrder> untypedOrders = new ArrayList<IOrder>();
        if (!mOrders.isEmpty()) {
            // Example: an order starting at 20:00 is current at 22:00:00.000, since the check is
            // inclusive, and old one millisecond later; input order is kept within each result.
            long currentTime = new Date().getTime();
            for (IOrder order : mOrders) {
                // an order stays current until two hours after its start
                if (currentTime <= (order.getStartDateLng() + org.joda.time.DateTimeConstants.MILLIS_PER_HOUR * 2)) {
                    typedOrders.add(order);
                } else {
                    untypedOrders.add(order);
                }
            }
        }
        return getTypedOrders ? typedOrders : untypedOrders;
    }
}
