/*
 * The answer to removing a card, whose delete part is a user feed.
 */
package com.bratadex.model;

public interface IApiResultRemoveCard {
    IFeedUser getDelete();
}
