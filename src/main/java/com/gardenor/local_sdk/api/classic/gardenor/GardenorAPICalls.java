/*
 * Declares the single call of the Gardenor API: it posts credentials as JSON to token and reads
 * back a Token through the client GardenorApiBuilder makes.
 */
package com.gardenor.local_sdk.api.classic.gardenor;

import com.gardenor.local_sdk.model.object.GardenorCredentials;
import com.gardenor.local_sdk.model.object.Token;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface GardenorAPICalls {

    @POST("token")
    Observable<Token> getToken(@Body GardenorCredentials credentials);
}
