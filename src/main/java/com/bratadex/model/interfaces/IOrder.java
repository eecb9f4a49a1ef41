package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.List;

/**
 * An order of tickets for one showtime.
 */
public interface IOrder extends Parcelable {
    String getCCGId();

    int getOrderIdHash();

    String getOrderCode();

    IOrderShowtime getOrderShowtime();

    long getStartDateLng();

    String getStartDateStr();

    String getHourStr();

    int getSeatsCount();

    List<ITicketLine> getTicketLines();

    /**
     * A float, so not exact cents, whereas ITicketLine totals are integer cents.
     */
    float getBookingFee();

    String getCancellationUrl();

    boolean isCancelled();

    ITicketWalletUrls getWalletUrls();

    String getBarcodeUrl();

    List<? extends IBarcode> getBarcodes();

    /**
     * True for an order made without an account that is not attached to one yet.
     */
    boolean isOfAnonymousUser();

    /**
     * Setter so the flag can change once the order is attached to an account.
     */
    void setOfAnonymousUser(boolean ofAnonymousUser);

    String getOrderAsJson();
}
