package com.bratadex.data;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;

/**
 * Orders that could not be attached to their user's account yet, kept per user.
 */
public interface ISynchFailedOrderList {
    void put(IUser user, IOrder order);

    /**
     * Removal goes by the same user and order pair given to put.
     */
    void remove(IUser user, IOrder order);
}
