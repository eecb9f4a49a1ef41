package com.bratadex.model.interfaces;

/**
 * One line of an order: a fare, how many, and the line's total in cents.
 */
public interface ITicketLine {
    String getItemDescription();

    int getQuantity();

    /**
     * Boxed, so it may be null; check it before unboxing to int.
     */
    Integer getTotalLinePrice();
}
