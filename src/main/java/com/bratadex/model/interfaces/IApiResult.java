package com.bratadex.model.interfaces;

/**
 * An API answer: its feed, or an error.
 */
public interface IApiResult {
    boolean isError();

    /**
     * Subinterfaces narrow this return type to their own feed.
     */
    IFeed getFeed();
}
