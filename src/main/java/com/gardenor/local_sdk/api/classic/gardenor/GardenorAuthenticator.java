package com.gardenor.local_sdk.api.classic.gardenor;

import android.content.Context;

import com.gardenor.local_sdk.api.classic.ccg.CCGApi;
import com.gardenor.local_sdk.model.object.Token;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import rx.Subscriber;

/**
 * Called by OkHttp after a 401. It asks for a new token and retries the request with a bearer
 * header.
 */
class GardenorAuthenticator implements Authenticator {

    private Context mContext;

    public GardenorAuthenticator(Context context){
        this.mContext = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // The token request is the one call of this client: its 401 is not retried, since asking
        // for a token here would go through this same client and come back to this method.
        if (response.priorResponse() != null || response.request().url().encodedPath().endsWith("/token")) {
            return null;
        }

        CCGApi.getInstance();

        // subscribe does not wait for the result. The header below reads whatever sToken holds
        // when this method reaches it.
        GardenorApi.getTokenObservable(mContext)
                .subscribe(new Subscriber<Token>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Token token) {
                        GardenorApi.sToken = token.getToken();
                    }
                });

        // header replaces any existing Authorization value, unlike the interceptor's addHeader.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + GardenorApi.sToken)
                .build();
    }
}
