/*
 * Holds the process-wide client state for the cinema API in a lazily created singleton. init
 * builds the user agent, starts an asynchronous token request, then builds the OkHttp client with
 * the header interceptor, an authenticator and a disk cache under the app cache directory. The
 * token arrives later in the static token field, which the interceptor reads on every request, and
 * a broadcast announces it. Token requests post JSON credentials, taken from the user manager when
 * it has any stored, to a fixed authentication URL. init must run before getApiCallsInstance can
 * return a usable call interface.
 */
package com.gardenor.local_sdk.api.classic.ccg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bratadex.api.ISdkApi;
import com.bratadex.data.IUserManager;
import com.google.gson.Gson;
import com.gardenor.local_sdk.api.base.BaseApiBuilder;
import com.gardenor.local_sdk.api.base.CCGApiBuilder;
import com.gardenor.local_sdk.model.object.Credentials;
import com.gardenor.local_sdk.model.object.Token;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CCGApi implements ISdkApi {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String TOKEN_URL = "https://api.cinema-api.example/token-authentication";
    private static final String USERNAME_LABEL = "username";
    private static final String PASSWORD_LABEL = "password";
    private static CCGApi instance;
    private static IUserManager userManager;
    private static File cacheDirectory;
    private static String userAgent;

    private CCGAPICalls mCCGAPICalls;
    /**
     * Stays null until the first token response is parsed; the interceptor appends whatever value
     * it holds to the Bearer header.
     */
    public static String token;

    public static CCGApi getInstance() {
        if (instance == null) {
            instance = new CCGApi();
        }
        return instance;
    }

    public static CCGAPICalls getApiCallsInstance() {
        return getInstance().getCCGAPICalls();
    }

    public synchronized void init(final Context context, final String packageName, final IUserManager userManager) {
        // userAgent is static and is set first because createTokenRequestWith, reached through
        // requestToken on the next line, reads it for the User-Agent header.
        userAgent = buildUserAgent(context, packageName);

        // The request is enqueued rather than executed, so init returns before any token is known.
        // Calls made through the client built below carry whatever token is current at that
        // moment.
        requestToken(context, userManager);

        final File cacheDirectory = context.getCacheDir();
        // With a null cache dir, the previous static cacheDirectory, or null, is passed on to the
        // client builder.
        if (cacheDirectory != null) {
            CCGApi.cacheDirectory = new File(cacheDirectory, "HttpResponseCache");
        }

        final OkHttpClient.Builder httpClientBuilder = BaseApiBuilder.getBaseHttpClientBuilder(new CCGApiInterceptor(userAgent), CCGApi.cacheDirectory);
        httpClientBuilder.authenticator(new CCGAuthenticator(userManager));
        mCCGAPICalls = CCGApiBuilder.createGlobalApi(httpClientBuilder.build());
    }

    private static String buildUserAgent(final Context context, final String packageName) {
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            final int code = pInfo.versionCode;

            // For example, package a.b with version name 2.1 and version code 21 gives a.b/2.1/21.
            return packageName + "/" + pInfo.versionName + "/" + code;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package is not found; the User-Agent value is then empty.
        return "";
    }

    private CCGApi() {}

    public static void requestToken(final Context context, final IUserManager userManager) {
        final OkHttpClient client = new OkHttpClient();
        final Call call = client.newCall(createAutomaticTokenRequest(userManager));

        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // failures are ignored
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // Any exception from parsing or broadcasting is swallowed, which skips the
                    // broadcast and leaves the previous token in place.
                    CCGApi.token = parseTokenResponse(response);

                    // Receivers of this action learn that the static token field has just been
                    // replaced.
                    final Intent intent = new Intent("token_received_action");
                    context.sendBroadcast(intent);
                } catch (final Exception e) {
                    // failures are ignored
                }
            }
        });
    }

    public static String parseTokenResponse(final Response response) {
        final Gson gson = new Gson();
        // The empty string is returned only for a null body. An empty or null JSON document makes
        // fromJson return null, so getToken throws, and requestToken's catch absorbs that.
        if (response.body() != null) {
            final Token tokenObject = gson.fromJson(response.body().charStream(), Token.class);

            return tokenObject.getToken();
        }

        return "";
    }

    /**
     * If credentials are stored, we pick the user credentials.
     * Otherwise this is the global credentials
     *
     * @param userManager user manager password and id picker
     * @return a request of token
     */
    public static Request createAutomaticTokenRequest(final IUserManager userManager) {
        final Credentials credentials;
        if (userManager.hasStoredCredentials()) {
            // Stored credentials go in together with the encryption key, and Credentials decides
            // how they are used.
            credentials = new Credentials(userManager.getStoredCredentials(), userManager.getEncryptionKey());
        } else {
            credentials = new Credentials("YOUR_USERNAME", "YOUR_PASSWORD");
        }

        return createTokenRequestWith(credentials);
    }


    /**
     * Create a request to get a token from the token authentication url
     *
     * @param credentials credentials to authenticate the user or token
     * @return a request of token
     */
    public static Request createTokenRequestWith(final Credentials credentials) {
        final Gson gson = new Gson();
        // The JSON body is whatever Gson produces from the Credentials fields, so renaming those
        // fields changes what the server receives.
        final String body = gson.toJson(credentials);

        // userAgent is only set by init, so this must run after init; OkHttp's header call rejects
        // a null value.
        return new Request.Builder()
                .url(BaseApiBuilder.url(TOKEN_URL))
                .header("User-Agent", userAgent)
                .post(RequestBody.create(JSON, body))
                .build();
    }

    /**
     * Overwrites whatever init stored, and a later init call overwrites this value in turn.
     */
    public void setCCGAPICalls(final CCGAPICalls mCCGAPICalls) {
        this.mCCGAPICalls = mCCGAPICalls;
    }

    private CCGAPICalls getCCGAPICalls() {
        return mCCGAPICalls;
    }
}
