/*
 * A parcelable ticket with its showtime details, seats, price, barcodes, cancel and wallet links,
 * ticket lines and a JSON form.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public interface ITicket extends Parcelable {
    Date getDate();

    long getDateLong();

    String getDateStr();

    String getHourStr();

    String getTitle();

    int getSeatsCount();

    String getPoster();

    String getKey();

    String getReservationNumber();

    /**
     * The price is a float, while ITicketLine gives its line totals as Integer cents.
     */
    float getPrice();

    String getBarCode();

    String getBarCodeLegend();

    List<? extends IBarcode> getBarcodes();

    int getGlassesCount();

    String getChairs();

    String getCancelUrl();

    ITicketWalletUrls getWalletUrls();

    /**
     * Returns a raw List, so callers get no checked element type.
     */
    List getLogos();

    String getShowtimeId();

    String getCommandeId();

    String getDuration();

    String getVersion();

    String getMovieId();

    String getHtmlContent();

    List<String> getRatesToJustify();

    List<ITicketLine> getTicketLines();

    String getTicketAsJson();
}
