/*
 * An API result whose feed is narrowed to the movies of a theater.
 */
package com.bratadex.model.interfaces;

public interface IApiResultTheaterShowtimeList extends IApiResult {
    @Override
    IFeedTheaterShowtimeList getFeed();
}
