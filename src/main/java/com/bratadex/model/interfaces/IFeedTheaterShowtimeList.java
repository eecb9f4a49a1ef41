/*
 * A feed, with the paging fields, that carries the movies of a theater.
 */
package com.bratadex.model.interfaces;

import java.util.List;

public interface IFeedTheaterShowtimeList extends IFeed {
    List<? extends IMovie> getMovies();
}
