/*
 * Answer of the cinema API's events calls, with a FeedEventList as its feed.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.interfaces.IApiResultEventList;

public class ApiResultEventList extends ApiResult<FeedEventList> implements IApiResultEventList {
}
