/*
 * Builds the Gardenor API client from BASE_URL with a plain Gson, through
 * BaseApiBuilder.createApi, which may move the address onto the server set in cinema.api.url.
 */
package com.gardenor.local_sdk.api.base;

import com.gardenor.local_sdk.api.classic.gardenor.GardenorAPICalls;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * Builds the Gardenor API client.
 */
public class GardenorApiBuilder extends BaseApiBuilder {

    public static final String BASE_URL = "https://api.gardenor.example/";

    public static GardenorAPICalls createGlobalApi(OkHttpClient client) {
        return createApi(BASE_URL, client, new Gson(), GardenorAPICalls.class);
    }
}
