/*
 * A feed, with the paging fields, that carries the days that have showtimes.
 */
package com.bratadex.model.interfaces;

import java.util.List;

public interface IFeedShowtimeAvailableDates extends IFeed {
    List<? extends IShowtimeAvailableDate> getShowtimesAvailableDates();
}
