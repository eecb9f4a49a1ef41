/*
 * Feed of the single movie call. getMovie is null when the answer has no movie key, and
 * getFusionnedMovie then uses the movie passed in.
 */
package com.gardenor.local_sdk.model.container;

import com.gardenor.local_sdk.model.object.Movie;
import com.google.gson.annotations.SerializedName;

/**
 * One movie with its schedules.
 */
public class FeedMovie extends Feed {

    @SerializedName("movie")
    private Movie mMovie;

    public Movie getMovie() {
        return mMovie;
    }
}
