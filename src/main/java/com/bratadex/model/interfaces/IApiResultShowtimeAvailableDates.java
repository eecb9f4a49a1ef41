/*
 * An API result whose feed is narrowed to the dates that have showtimes.
 */
package com.bratadex.model.interfaces;

public interface IApiResultShowtimeAvailableDates extends IApiResult {
    @Override
    IFeedShowtimeAvailableDates getFeed();
}
