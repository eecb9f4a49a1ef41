/*
 * Showtime-list answer of the cinema API. The constructor wraps a feed built locally, while Gson
 * fills instances parsed from JSON.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;

public class ApiResultCCGTheaterShowtimeList extends ApiResult<FeedCCGTheaterShowtimeList> implements IApiResultTheaterShowtimeList {

    public ApiResultCCGTheaterShowtimeList(FeedCCGTheaterShowtimeList feed) {
        super(feed);
    }
}
