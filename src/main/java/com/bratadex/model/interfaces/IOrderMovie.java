package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * The movie of an order.
 */
public interface IOrderMovie extends Parcelable {
    String getTitle();

    /**
     * Only the title and poster travel with an order, not a full IMovie.
     */
    String getPoster();
}
