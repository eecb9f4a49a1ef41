/*
 * Base of the cinema API's answers. Gson fills the error and feed fields from the JSON, and each
 * subclass fixes the feed type F.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IApiResult;
import com.bratadex.model.interfaces.IFeed;
import com.google.gson.annotations.SerializedName;

/**
 * An answer of the cinema API: {"feed": {...}} or {"error": "message"}.
 */
public abstract class ApiResult<F extends IFeed> implements IApiResult {

    @SerializedName("error")
    private String mError;

    @SerializedName("feed")
    private F mFeed;

    protected ApiResult() {
    }

    /**
     * Lets answers be built locally, as ApiObservableCache does for the most-wanted list. mError
     * stays null, so isError is false.
     */
    protected ApiResult(F feed) {
        mFeed = feed;
    }

    @Override
    public boolean isError() {
        // Only the error field decides, and the feed is not looked at.
        return mError != null;
    }

    public String getError() {
        return mError;
    }

    @Override
    public F getFeed() {
        return mFeed;
    }
}
