/*
 * Builds the cinema API client on the Retrofit setup shared in BaseApiBuilder, with a Gson that
 * knows how to read the app profile, fidelity points and users.
 */
package com.gardenor.local_sdk.api.base;

import com.bratadex.model.interfaces.IUser;
import com.gardenor.local_sdk.api.classic.ccg.CCGAPICalls;
import com.gardenor.local_sdk.instanceCreators.IUserInstanceCreator;
import com.gardenor.local_sdk.model.object.AppProfile;
import com.gardenor.local_sdk.model.object.FidelityPoints;
import com.gardenor.local_sdk.model.utils.FidelityPointsDeserializer;
import com.gardenor.local_sdk.model.utils.TheaterListDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

/**
 * Builds the cinema API client.
 */
public class CCGApiBuilder extends BaseApiBuilder {

    public static final String BASE_URL = "https://api.cinema-api.example/";

    public static CCGAPICalls createGlobalApi(OkHttpClient client) {
        return createApi(BASE_URL, client, createGson(), CCGAPICalls.class);
    }

    /**
     * Each registered adapter replaces Gson's default reading of its type. AppProfile goes through
     * TheaterListDeserializer and FidelityPoints through FidelityPointsDeserializer. IUser, an
     * interface, is handed to IUserInstanceCreator. Being package-private, this method is
     * reachable only from this package.
     */
    static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(AppProfile.class, new TheaterListDeserializer())
                .registerTypeAdapter(FidelityPoints.class, new FidelityPointsDeserializer())
                .registerTypeAdapter(IUser.class, new IUserInstanceCreator())
                .create();
    }
}
