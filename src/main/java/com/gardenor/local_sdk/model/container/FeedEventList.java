/*
 * Feed of the events calls. Gson reads the list from the events key, and paging comes from Feed.
 * The list is null when the key is absent.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IFeedEventList;
import com.gardenor.local_sdk.model.object.Event;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedEventList extends Feed implements IFeedEventList {

    @SerializedName("events")
    private List<Event> mEvents;

    @Override
    public List<Event> getEvents() {
        return mEvents;
    }
}
