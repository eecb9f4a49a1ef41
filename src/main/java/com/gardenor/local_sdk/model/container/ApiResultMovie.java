/*
 * Answer of the cinema API's single movie call, with a FeedMovie as its feed.
 */
package com.gardenor.local_sdk.model.container;

public class ApiResultMovie extends ApiResult<FeedMovie> {
}
