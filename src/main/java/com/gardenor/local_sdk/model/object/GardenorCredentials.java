package com.gardenor.local_sdk.model.object;

import com.google.gson.annotations.SerializedName;

/**
 * What identifies the app and the device to the Gardenor token request.
 */
public class GardenorCredentials {

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("advertisingId")
    private String advertisingId;

    public GardenorCredentials(String appKey, String deviceId, String advertisingId) {
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.advertisingId = advertisingId;
    }
}
