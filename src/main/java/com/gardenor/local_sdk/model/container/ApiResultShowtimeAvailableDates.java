/*
 * Answer of the cinema API's available-dates calls, for a theater or for given movies, with the
 * list of dates as its feed.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates;

public class ApiResultShowtimeAvailableDates extends ApiResult<FeedShowtimeAvailableDates> implements IApiResultShowtimeAvailableDates {
}
