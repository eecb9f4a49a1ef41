/*
 * Builds the movie-info API client: BASE_URL goes through BaseApiBuilder.createApi, which may move
 * it onto the server set in cinema.api.url, and answers are read by a plain Gson with no custom
 * adapters.
 */
package com.gardenor.local_sdk.api.base;

import com.gardenor.local_sdk.api.classic.allocine.AllocineAPICalls;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * Builds the movie-info (Allociné) API client.
 */
public class AllocineApiBuilder extends BaseApiBuilder {

    public static final String BASE_URL = "https://api.allocine.example/";

    public static AllocineAPICalls createGlobalApi(OkHttpClient client) {
        return createApi(BASE_URL, client, new Gson(), AllocineAPICalls.class);
    }
}
