package com.bratadex.api;

/**
 * Request parameters as cache keys: requests with equal hashes share one cached observable.
 */
public interface IApiRequestParams {
    /**
     * Two requests with equal hashes get the same cached answer, so every parameter that changes
     * the answer must feed the hash.
     */
    int getHash();
}
