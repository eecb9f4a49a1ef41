/*
 * Holds Google Analytics custom metric values in a sparse array, keyed by metric ids read from
 * PlayerParams, with typed accessors for video playing length and postroll position. Each getter
 * and putter first checks that analytics ids and custom metric ids are configured. Without them,
 * puts are dropped and gets return UNKNOWN_VALUE.
 */
package com.gardenor.webediads.player.models.tags.ga;

import android.util.SparseArray;

import com.gardenor.webediads.player.models.PlayerParams;

public class CustomMetrics extends SparseArray<Float> {

    /**
     * Marks an absent metric. A metric genuinely stored as -1 would also make the has methods
     * report false.
     */
    public static final float UNKNOWN_VALUE = -1f;

    /********* Video Playing length ***********/

    public float getVideoPlayingLength() {
        // SparseArray.get with a default returns UNKNOWN_VALUE when no value is stored under the
        // configured id.
        return PlayerParams.hasGoogleAnalyticsIds() && PlayerParams.getGoogleAnalyticsIds().hasCustomMetricsIds() ? get(PlayerParams.getGoogleAnalyticsIds().getCustomMetricsIds().getVideoPlayingLengthId(), UNKNOWN_VALUE) : UNKNOWN_VALUE;
    }

    public void putVideoPlayingLength(int videoPlayingLength) {
        if (PlayerParams.hasGoogleAnalyticsIds() && PlayerParams.getGoogleAnalyticsIds().hasCustomMetricsIds()) {
            // The int is boxed as a float, so 30 is stored as 30.0.
            put(PlayerParams.getGoogleAnalyticsIds().getCustomMetricsIds().getVideoPlayingLengthId(), Float.valueOf(videoPlayingLength));
        }
    }

    public boolean hasVideoPlayingLength() {
        return getVideoPlayingLength() != UNKNOWN_VALUE;
    }

    /********* Video Postroll position ***********/

    public float getVideoPostrollPosition() {
        return PlayerParams.hasGoogleAnalyticsIds() && PlayerParams.getGoogleAnalyticsIds().hasCustomMetricsIds() ? get(PlayerParams.getGoogleAnalyticsIds().getCustomMetricsIds().getVideoPostrollPositionId(), UNKNOWN_VALUE) : UNKNOWN_VALUE;
    }

    public void putVideoPostrollPosition(int videoPostrollPosition) {
        if (PlayerParams.hasGoogleAnalyticsIds() && PlayerParams.getGoogleAnalyticsIds().hasCustomMetricsIds()) {
            put(PlayerParams.getGoogleAnalyticsIds().getCustomMetricsIds().getVideoPostrollPositionId(), Float.valueOf(videoPostrollPosition));
        }
    }

    public boolean hasVideoPostrollPosition() {
        return getVideoPostrollPosition() != UNKNOWN_VALUE;
    }

    /**
     * Repeats the configuration check that the accessors perform inline.
     */
    protected boolean hasCustomMetricsIds() {
        return PlayerParams.hasGoogleAnalyticsIds() && PlayerParams.getGoogleAnalyticsIds().hasCustomMetricsIds();
    }
}
