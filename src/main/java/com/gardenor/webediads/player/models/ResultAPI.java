package com.gardenor.webediads.player.models;

/**
 * What the host fetched for the code of a postroll ad (see PlayerInterface.onExtraDataNeeded).
 */
public class ResultAPI {

    /**
     * With no setter or constructor, these fields are set only by reflection and are otherwise
     * null.
     */
    private String mCode;
    private String mThumbnailURL;
    private String mHdImageURL;

    public String getCode() {
        return mCode;
    }

    public String getThumbnailURL() {
        return mThumbnailURL;
    }

    public String getHdImageURL() {
        return mHdImageURL;
    }
}
