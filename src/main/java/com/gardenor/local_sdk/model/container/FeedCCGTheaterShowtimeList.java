/*
 * Feed of the showtime and coming-soon calls, holding the movies, with paging fields from Feed.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IFeedTheaterShowtimeList;
import com.gardenor.local_sdk.model.object.Movie;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The movies of a theater (or of several), each with its schedules.
 */
public class FeedCCGTheaterShowtimeList extends Feed implements IFeedTheaterShowtimeList {

    @SerializedName("movies")
    private List<Movie> mMovies;

    /**
     * Used for lists built locally. The list is stored as given, not copied, and Feed's page
     * fields stay at zero.
     */
    public FeedCCGTheaterShowtimeList(List<Movie> movies) {
        mMovies = movies;
    }

    @Override
    public List<Movie> getMovies() {
        return mMovies;
    }

    /**
     * Replaces the list in place, so every holder of this feed sees the new one.
     */
    public void setMovies(List<Movie> movies) {
        mMovies = movies;
    }
}
