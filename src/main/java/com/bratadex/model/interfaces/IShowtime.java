/*
 * Describes a single parcelable showtime: local and GMT dates, code, booking URL, label,
 * amenities, exhibitor comment, and the same room-format, 3D and accessibility flags that
 * ISchedule exposes.
 */
package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public interface IShowtime extends Parcelable {
    Date getShowTimeDate();

    Date getShowtimeDateInGMT();

    String getCode();

    String getReservationUrl();

    String getLabel();

    /**
     * Bookability is a boxed Integer rather than a boolean, so it may be null.
     */
    Integer getIsBookable();

    List<? extends IAmenity> getAmenities();

    boolean isIn3D();

    boolean hasCinemax();

    boolean hasScreenx();

    boolean hasImax();

    boolean hasDolby();

    boolean hasAurore();

    boolean hasIce();

    boolean hasLodge();

    boolean hasCosy();

    boolean hasDolbyCinema();

    boolean hasHandicapAccess();

    String getExhibitorComment();
}
