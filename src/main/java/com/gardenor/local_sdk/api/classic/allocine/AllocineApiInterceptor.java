/*
 * Rewrites the URL of each outgoing request before sending it. intercept copies the URL into a
 * builder, and setFormat adds format=json. signRequest then appends the API key as a token
 * parameter, and the request is rebuilt with that URL and passed down the chain.
 */
package com.gardenor.local_sdk.api.classic.allocine;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("WeakerAccess")
public class AllocineApiInterceptor implements Interceptor {
    private final String apiKey;

    public AllocineApiInterceptor(final String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        HttpUrl oldUrl = chain.request().url();

        HttpUrl.Builder httpUrlBuilder = oldUrl.newBuilder();
        setFormat(httpUrlBuilder);

        Request.Builder requestBuilder = chain.request().newBuilder().url(signRequest(httpUrlBuilder));


        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    protected void setFormat(final HttpUrl.Builder httpUrlBuilder) throws UnsupportedEncodingException {
        httpUrlBuilder.addEncodedQueryParameter("format", "json");
    }

    protected HttpUrl signRequest(final HttpUrl.Builder httpUrlBuilder) throws UnsupportedEncodingException {
        // The key is added as an already-encoded value, so any escapes it holds are kept rather
        // than encoded again. The trailing newBuilder().build() round trip yields an equal URL.
        return httpUrlBuilder.addEncodedQueryParameter("token", apiKey).build().newBuilder().build();
    }
}
