/*
 * An API result whose feed is narrowed to a user feed by a covariant override.
 */
package com.bratadex.model;

import com.bratadex.model.interfaces.IApiResult;

public interface IApiResultUser extends IApiResult {
    @Override
    IFeedUser getFeed();
}
