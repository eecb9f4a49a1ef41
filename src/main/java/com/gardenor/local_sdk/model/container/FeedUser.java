/*
 * Gson fills this feed entry from the "user" key, and getUser hands that User back unchanged.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.IFeedUser;
import com.gardenor.local_sdk.model.object.User;
import com.google.gson.annotations.SerializedName;

public class FeedUser extends Feed implements IFeedUser {

    @SerializedName("user")
    private User mUser;

    @Override
    public User getUser() {
        return mUser;
    }
}
