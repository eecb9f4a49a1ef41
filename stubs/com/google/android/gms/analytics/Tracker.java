/*
 * Stand-in for a Google Analytics tracker (not served here): nothing is sent; each hit is written
 * to the log with the tracker id and the current screen name.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", trackingId + " screen=" + screenName + " " + hit);
    }
}
