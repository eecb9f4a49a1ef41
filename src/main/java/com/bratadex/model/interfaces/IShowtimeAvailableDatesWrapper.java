/*
 * Wraps a plain list of days that have showtimes, without the feed paging fields.
 */
package com.bratadex.model.interfaces;

import java.util.List;

public interface IShowtimeAvailableDatesWrapper {
    List<IShowtimeAvailableDate> getAvailableDates();
}
