package com.gardenor.local_sdk.model.object;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a token request.
 */
public class Token {

    /**
     * Filled by Gson from the "token" key; null when that key is missing.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
