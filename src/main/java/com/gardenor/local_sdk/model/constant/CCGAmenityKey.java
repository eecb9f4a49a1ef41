/*
 * Pairs each amenity type with the exact key string the API sends, which Amenity's is-methods
 * compare against its own key.
 */
package com.gardenor.local_sdk.model.constant;

public enum CCGAmenityKey {

    THREE_D("3D"),
    HANDICAP_ACCESS("HANDI"),
    DOLBY("DOLBY"),
    IMAX("IMAX"),
    ICE("ICEBYCGR"),
    CINEMAX("PREMIUMCINEMAX"),
    LODGE("SLODGE"),
    AURORE("SAURORE"),
    SCREENX("SCREENX"),
    COSY("COSY"),
    DOLBY_CINEMA("DOLBYCINEMA");

    private String apiValue;

    CCGAmenityKey(String value) {
        this.apiValue = value;
    }

    public String getApiValue() {
        return apiValue;
    }
}
