package com.bratadex.model.interfaces;

/**
 * An order answer that gives the order and its ticket; it is not an IApiResult.
 */
public interface IApiResultOrderTicket {
    IOrder getOrder();

    ITicket getTicket();
}
