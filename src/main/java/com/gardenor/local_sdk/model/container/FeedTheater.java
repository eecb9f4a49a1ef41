/*
 * Feed of the theater call. ApiObservableCache.getTheater copies its theater into the app's
 * current Theater when it is not null.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.IFeedTheater;
import com.gardenor.local_sdk.model.object.Theater;
import com.google.gson.annotations.SerializedName;

public class FeedTheater extends Feed implements IFeedTheater {

    @SerializedName("theater")
    private Theater mTheater;

    @Override
    public Theater getTheater() {
        return mTheater;
    }
}
