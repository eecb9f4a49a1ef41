/*
 * Collects custom dimension values in a SparseArray. Each put is guarded by a check of the global
 * PlayerParams configuration, made at call time. The key is the index the host configured in
 * CustomDimensionsIds, not a fixed number.
 */
package com.gardenor.webediads.player.models.tags.ga;

import android.util.SparseArray;

import com.gardenor.webediads.player.models.PlayerParams;

/**
 * Google Analytics custom dimension values keyed by the dimension indexes set up in PlayerParams.
 * If those ids are not configured, every put is dropped.
 */
public class CustomDimensions extends SparseArray<String> {

    /**
     * The check runs on each put. A value put before the ids are configured is lost and is not
     * added later.
     */
    public void putVideoTitle(String videoTitle) {
        if (hasCustomDimensionsIds()) {
            // If two ids share one index, they share one entry. For example, title and vast URL
            // both set to 3 leave only the later put.
            put(getIds().getVideoTitleId(), videoTitle);
        }
    }

    public void putVideoPlayingTitle(String videoPlayingTitle) {
        if (hasCustomDimensionsIds()) {
            put(getIds().getVideoPlayingTitleId(), videoPlayingTitle);
        }
    }

    public void putVastUrl(String vastUrl) {
        if (hasCustomDimensionsIds()) {
            put(getIds().getVastUrlId(), vastUrl);
        }
    }

    public void putVideoPlayingQuality(String videoPlayingQuality) {
        if (hasCustomDimensionsIds()) {
            put(getIds().getVideoPlayingQualityId(), videoPlayingQuality);
        }
    }

    public void putCrashDetails(String crashDetails) {
        if (hasCustomDimensionsIds()) {
            put(getIds().getCrashDetailsId(), crashDetails);
        }
    }

    /**
     * Both checks are needed: getGoogleAnalyticsIds is only read after hasGoogleAnalyticsIds is
     * true, and its dimensions part may still be null.
     */
    protected boolean hasCustomDimensionsIds() {
        return PlayerParams.hasGoogleAnalyticsIds() && PlayerParams.getGoogleAnalyticsIds().hasCustomDimensionsIds();
    }

    /**
     * Called only after hasCustomDimensionsIds, since the result may otherwise be null.
     */
    private CustomDimensionsIds getIds() {
        return PlayerParams.getGoogleAnalyticsIds().getCustomDimensionsIds();
    }
}
