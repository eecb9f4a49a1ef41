/*
 * Pairs a bought ticket with its order, both fixed at construction. Unlike the ApiResult classes,
 * it has no error field.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IApiResultOrderTicket;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.Ticket;

/**
 * A ticket just bought and the order made from it.
 */
public class ApiResultOrderTicket implements IApiResultOrderTicket {

    private final Order mOrder;
    private final Ticket mTicket;

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public ApiResultOrderTicket(Order order, Ticket ticket) {
        mOrder = order;
        mTicket = ticket;
    }

    @Override
    public Order getOrder() {
        return mOrder;
    }

    @Override
    public Ticket getTicket() {
        return mTicket;
    }
}
