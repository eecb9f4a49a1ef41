package com.gardenor.local_sdk.model.constant;

/**
 * The version of a schedule as the API names it.
 */
public enum CCGVersionType {

    /**
     * Sent as "VF".
     */
    VF("VF"),
    /**
     * The API value "VOST" differs from the name; always send getApiValue(), not name().
     */
    VO("VOST");

    private String apiValue;

    CCGVersionType(String value) {
        this.apiValue = value;
    }

    public String getApiValue() {
        return apiValue;
    }
}
