package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IFeed;
import com.google.gson.annotations.SerializedName;

/**
 * What every feed tells of its page, for the lists that load page after page.
 */
public abstract class Feed implements IFeed {

    /**
     * These stay 0 when the answer leaves them out, as do count and totalResults.
     */
    @SerializedName("page")
    private int mPage;

    @SerializedName("count")
    private int mCount;

    @SerializedName("totalResults")
    private int mTotalResults;

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public int getTotalResults() {
        return mTotalResults;
    }
}
