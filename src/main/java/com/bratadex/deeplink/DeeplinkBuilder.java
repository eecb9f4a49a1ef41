/*
 * Builds a URI that opens a movie in another app, given the movie's code.
 */
package com.bratadex.deeplink;

import android.net.Uri;

/**
 * Links that open other apps.
 */
public class DeeplinkBuilder {
    private static final String ALLOCINE_MOVIE = "allocine://movie";
    private static final String ALLOCINE_MOVIE_CODE = "cmovie";

    public static Uri buildAllocineMovieDeeplink(String movieCode) {
        // For code 123 the query parameter becomes cmovie=123 on the movie URI; Uri.Builder
        // encodes the value.
        return Uri.parse(ALLOCINE_MOVIE).buildUpon().appendQueryParameter(ALLOCINE_MOVIE_CODE, movieCode).build();
    }
}
