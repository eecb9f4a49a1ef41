package com.gardenor.local_sdk.model.container;

import com.bratadex.model.IApiResultRemoveCard;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a card removal: the user as it is afterwards.
 */
public class ApiResultRemoveCard implements IApiResultRemoveCard {

    /**
     * Read from "delete", not "feed"; null when the answer lacks it.
     */
    @SerializedName("delete")
    private FeedUser mDelete;

    @Override
    public FeedUser getDelete() {
        return mDelete;
    }
}
