/*
 * Keeps one lazily built client for the Gardenor API and a process-wide bearer token in sToken.
 * init stores the context, starts an asynchronous token request and names the HTTP cache
 * directory. get then hands out the calls object, built over an OkHttp client whose interceptor
 * signs each request with sToken and whose authenticator answers 401 responses. A token is
 * obtained by reading the advertising ID on an IO thread, building credentials from it, the app
 * key and the device ANDROID_ID, and calling getToken through this same client. requestToken then
 * stores the token and broadcasts TOKEN_RECEIVED_ACTION.
 */
package com.gardenor.local_sdk.api.classic.gardenor;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.gardenor.local_sdk.api.base.BaseApiBuilder;
import com.gardenor.local_sdk.api.base.GardenorApiBuilder;
import com.gardenor.local_sdk.api.classic.ccg.CCGApi;
import com.gardenor.local_sdk.model.object.Token;
import com.gardenor.local_sdk.model.object.GardenorCredentials;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GardenorApi {

    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final static String APP_KEY =  "YOUR_APP_KEY";
    /**
     * Shared by every request: it is written when a token arrives and read by
     * GardenorApiInterceptor when it signs a call.
     */
    public static String sToken;

    /**
     * Read only when the singleton is constructed, so a client built before init assigns it is
     * created with whatever value the field held at that moment.
     */
    private static File cacheDirectory;

    private GardenorAPICalls mGardenorAPICalls;
    private static GardenorApi instance;
    private static Context mContext;

    public static final String TOKEN_RECEIVED_ACTION = "gardenor_token_received_action";

    public static GardenorApi getInstance(Context context) {
        if (instance == null) {
            instance = new GardenorApi(context);
        }

        return instance;
    }

    private GardenorApi(Context context) {
        OkHttpClient.Builder builder = BaseApiBuilder.getBaseHttpClientBuilder(
                new GardenorApiInterceptor(),
                cacheDirectory);
        builder.authenticator(new GardenorAuthenticator(context));

        mGardenorAPICalls = GardenorApiBuilder.createGlobalApi(builder.build());
    }

    public static synchronized void init(Context context) {
        mContext = context;
        try {
            // Runs asynchronously; init returns before the token arrives.
            requestToken(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File cacheDirFile = context.getCacheDir();
        if (cacheDirFile != null) {
            cacheDirectory = new File(cacheDirFile, "HttpResponseCache");
        }
    }

    /**
     * Relies on the context stored by init; getInstance uses it only on the first call, which
     * creates the client.
     */
    public static GardenorAPICalls get() {
        return GardenorApi.getInstance(mContext).getGardenorAPICalls();

    }

    public GardenorAPICalls getGardenorAPICalls() {
        return mGardenorAPICalls;
    }

    public void setGardenorAPICalls(GardenorAPICalls gardenorAPICalls) {
        mGardenorAPICalls = gardenorAPICalls;
    }

    public static void requestToken(final Context context) throws IOException {
        CCGApi.getInstance();

        // The subscription is not kept, and an error ends in the empty onError, leaving sToken
        // unchanged and sending no broadcast.
        getTokenObservable(context)
                .subscribe(new Subscriber<Token>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Token token) {
                        sToken = token.getToken();
                        Intent intent = new Intent(TOKEN_RECEIVED_ACTION);
                        context.sendBroadcast(intent);
                    }
                });
    }

    public static Observable<Token> getTokenObservable(final Context context) {
        return Observable.fromCallable(new Callable<AdvertisingIdClient.Info>() {
            @Override
            public AdvertisingIdClient.Info call() throws Exception {
                // getAdvertisingIdInfo blocks, which is why the callable is subscribed on the IO
                // scheduler instead of the caller's thread.
                return AdvertisingIdClient.getAdvertisingIdInfo(context);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<AdvertisingIdClient.Info, Observable<Token>>() {
                    @Override
                    public Observable<Token> call(AdvertisingIdClient.Info info) {
                        GardenorCredentials credentials = new GardenorCredentials(APP_KEY,
                                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                                info.getId());
                        return GardenorApi.get().getToken(credentials);
                    }
                });
    }
}
