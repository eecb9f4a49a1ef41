package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * The few theater fields carried by schedules and orders.
 */
public interface ILiteTheater extends Parcelable {
    /**
     * ITheater extends this, so a full theater fits wherever a lite one is expected.
     */
    String getCode();

    String getName();
}
