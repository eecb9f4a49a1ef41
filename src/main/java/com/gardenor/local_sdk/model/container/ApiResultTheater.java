/*
 * Answer of the cinema API's theater call, with a FeedTheater as its feed.
 */
package com.gardenor.local_sdk.model.container;

public class ApiResultTheater extends ApiResult<FeedTheater> {
}
