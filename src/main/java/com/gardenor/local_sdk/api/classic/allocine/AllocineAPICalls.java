/*
 * Declares the Retrofit calls of the movie-info API. Paths are relative to
 * AllocineApiBuilder.BASE_URL, and answers are read by a plain Gson.
 */
package com.gardenor.local_sdk.api.classic.allocine;

import com.gardenor.local_sdk.model.object.ACMovie;
import com.gardenor.local_sdk.model.object.FeedMediaVideoList;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The movie-info API.
 */
public interface AllocineAPICalls {

    @GET("movies/{code}")
    Observable<ACMovie> movie(@Path("code") String movieCode);

    /**
     * Backs the most-wanted list in ApiObservableCache. A null filter, order or limit is left out
     * of the query.
     */
    @GET("movies")
    Observable<List<ACMovie>> movies(@Query("filter") String filter, @Query("order") String orderBy, @Query("limit") Integer limit);

    /**
     * Takes the movie-info movie id, which ApiObservableCache.getMedia fills from
     * params.mediaCode.
     */
    @GET("movies/{id}/videos")
    Observable<FeedMediaVideoList> videos(@Path("id") String acMovieId);
}
