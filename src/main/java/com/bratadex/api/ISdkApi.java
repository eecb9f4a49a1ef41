package com.bratadex.api;

/**
 * A cinema data SDK client.
 */
public interface ISdkApi {
}
