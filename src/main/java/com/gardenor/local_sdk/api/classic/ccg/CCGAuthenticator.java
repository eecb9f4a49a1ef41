package com.gardenor.local_sdk.api.classic.ccg;

import com.bratadex.data.IUserManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Called by OkHttp after a 401: asks a new token (for the stored user, else for the app) and
 * retries the request once with it.
 */
class CCGAuthenticator implements Authenticator {

    private final IUserManager userManager;

    CCGAuthenticator(IUserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A response that already followed a retry means the new token was refused too. Returning
        // null stops OkHttp from looping.
        if (response.priorResponse() != null) {
            return null;
        }
        // A bare client has no interceptor or authenticator of the API client, so the token
        // request cannot recurse into this one.
        try (Response tokenResponse = new OkHttpClient().newCall(CCGApi.createAutomaticTokenRequest(userManager)).execute()) {
            // Stored before the retry, so later requests and tokenReady see it.
            CCGApi.token = CCGApi.parseTokenResponse(tokenResponse);
        }
        return response.request().newBuilder()
                .header(CCGApiInterceptor.AUTHORIZATION_HEADER_LABEL, CCGApiInterceptor.AUTHORIZATION_HEADER_KEY + CCGApi.token)
                .build();
    }
}
