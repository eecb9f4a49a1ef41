/*
 * Adds an Authorization header built from the shared token to every outgoing request before
 * passing it down the OkHttp chain.
 */
package com.gardenor.local_sdk.api.classic.gardenor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GardenorApiInterceptor implements Interceptor {

    /**
     * Despite the name, holds the scheme prefix with its trailing space, to which the token is
     * appended.
     */
    static final String AUTHORIZATION_HEADER_KEY = "Bearer ";
    static final String AUTHORIZATION_HEADER_LABEL = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl originalHttpUrl = chain.request().url();
        Request newRequest = signRequest(chain.request())
                .url(originalHttpUrl)
                .build();
        return chain.proceed(newRequest);
    }

    protected Request.Builder signRequest(Request originalRequest) {
        // addHeader appends a value rather than replacing an existing Authorization header.
        return originalRequest.newBuilder()
                .addHeader(AUTHORIZATION_HEADER_LABEL, AUTHORIZATION_HEADER_KEY + GardenorApi.sToken);
    }
}
