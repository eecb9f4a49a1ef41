/*
 * Answer of the cinema API's account calls, with a FeedUser as its feed.
 */
package com.gardenor.local_sdk.model.container;

import com.bratadex.model.IApiResultUser;

public class ApiResultUser extends ApiResult<FeedUser> implements IApiResultUser {
}
