package com.gardenor.local_sdk.api.classic.ccg;

import com.bratadex.model.ApiRequestParams;

import java.util.Objects;

/**
 * Keeps only the parameters of a request for one movie's available dates, so that its cache key
 * depends on them alone.
 */
class CCGIApiRequestParams extends ApiRequestParams {

    CCGIApiRequestParams(ApiRequestParams params) {
        // Only these two fields are copied; everything else keeps the defaults of
        // ApiRequestParams.
        theaterCode = params.theaterCode;
        movieId = params.movieId;
    }

    @Override
    public int getHash() {
        // Requests with the same theater code and movie id share one cache entry; null values hash
        // too.
        return Objects.hash(theaterCode, movieId);
    }
}
