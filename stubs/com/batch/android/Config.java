/*
 * Stand-in for the Batch push SDK (not served here): the configuration, its API key.
 */
package com.batch.android;

public class Config {
    private final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
