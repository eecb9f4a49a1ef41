/*
 * Describes the showtime of an order: its theater, movie, version, chairs, glasses, start and
 * length, rates to justify, barcodes, and a request code for its reminder.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public interface IOrderShowtime extends Parcelable {
    String getId();

    long getLength();

    ILiteTheater getTheater();

    String getVersion();

    long getStartDate();

    String getChairs();

    int getGlassesCount();

    List<String> getRatesToJustify();

    Date getDate();

    IOrderMovie getOrderMovie();

    int getReminderRequestCode();

    List<? extends IBarcode> getBarcodes();
}
