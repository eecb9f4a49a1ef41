/*
 * Keeps one movie-info client in a static field. init builds it with an interceptor holding the
 * allocine_token string resource and with no HTTP cache.
 */
package com.gardenor.local_sdk.api.classic.allocine;

import android.content.Context;

import com.gardenor.local_sdk.R;
import com.gardenor.local_sdk.api.base.AllocineApiBuilder;
import com.gardenor.local_sdk.api.base.BaseApiBuilder;

/**
 * Holds the movie-info API client; init must run before get.
 */
public class AllocineApi {

    private static AllocineAPICalls sAllocineAPICalls;

    /**
     * synchronized covers only this write. Each call builds a new OkHttpClient and replaces the
     * earlier client.
     */
    public static synchronized void init(Context context) {
        sAllocineAPICalls = AllocineApiBuilder.createGlobalApi(BaseApiBuilder.getBaseHttpClientBuilder(
                new AllocineApiInterceptor(context.getString(R.string.allocine_token)), null).build());
    }

    /**
     * Not synchronized, and returns null until init has run.
     */
    public static AllocineAPICalls get() {
        return sAllocineAPICalls;
    }
}
