/*
 * Adds two headers to each request that passes through the client. One is a Bearer Authorization
 * header built from CCGApi's current static token, and the other is the User-Agent given at
 * construction.
 */
package com.gardenor.local_sdk.api.classic.ccg;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("WeakerAccess")
public class CCGApiInterceptor implements Interceptor {
    static final String AUTHORIZATION_HEADER_KEY = "Bearer ";
    static final String AUTHORIZATION_HEADER_LABEL = "Authorization";

    private final String userAgent;

    public CCGApiInterceptor(final String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final HttpUrl oldUrl = chain.request().url();

        // url(oldUrl) leaves the URL unchanged. header replaces any existing User-Agent, while
        // signRequest uses addHeader, so a request that already had Authorization ends up with
        // two.
        final Request.Builder requestBuilder = signRequest(chain.request())
                .url(oldUrl)
                .header("User-Agent", userAgent);

        final Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    protected Request.Builder signRequest(final Request request) {
        final Request.Builder builder = request.newBuilder();
        CCGApi.getInstance();
        return builder.addHeader(AUTHORIZATION_HEADER_LABEL, AUTHORIZATION_HEADER_KEY + CCGApi.token);
    }
}
