package com.gardenor.local_sdk.api.base;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What every API client shares: timeouts, the HTTP cache, the JSON and rx adapters, and the
 * address of the server.
 */
public class BaseApiBuilder {

    /**
     * Set (system property, or environment variable CINEMA_API_URL) to a stand-in server's address,
     * e.g. "http://127.0.0.1:8123/", every API is asked there instead of at its real address: the
     * real host becomes the first segment of the path.
     */
    public static final String API_URL_PROPERTY = "cinema.api.url";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache on disk.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Used for both the connect and the read timeout.
     */
    private static final long TIMEOUT_SECONDS = 30;

    public static OkHttpClient.Builder getBaseHttpClientBuilder(Interceptor interceptor, File cacheDirectory) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // With a null directory the client keeps no disk cache.
        if (cacheDirectory != null) {
            builder.cache(new Cache(cacheDirectory, CACHE_SIZE));
        }
        return builder;
    }

    /**
     * The real address, or its place on the stand-in server when one is set.
     */
    public static String url(String realUrl) {
        // The system property wins over the environment variable, and an empty value counts as
        // unset.
        String standIn = System.getProperty(API_URL_PROPERTY, System.getenv("CINEMA_API_URL"));
        if (standIn == null || standIn.isEmpty()) {
            return realUrl;
        }
        HttpUrl real = HttpUrl.get(realUrl);
        return standIn.replaceAll("/+$", "") + "/" + real.host() + real.encodedPath();
    }

    /**
     * Every client gets the same Gson converter and RxJava 1 call adapter, so calls return rx
     * Observables.
     */
    static <T> T createApi(String baseUrl, OkHttpClient client, Gson gson, Class<T> calls) {
        return new Retrofit.Builder()
                .baseUrl(url(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(calls);
    }
}
