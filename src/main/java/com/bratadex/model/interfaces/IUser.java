package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.List;

public interface IUser extends Parcelable {
    String getId();

    String getEmail();

    String getFirstname();

    String getLastname();

    /**
     * True when the user has a fidelity card.
     */
    boolean isLoyal();

    /**
     * Cards and orders come with the user; both wildcard lists are read-only to callers.
     */
    List<? extends ICard> getCards();

    List<? extends IOrder> getOrders();
}
