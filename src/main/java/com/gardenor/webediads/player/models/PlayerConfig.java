package com.gardenor.webediads.player.models;

import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds;

/**
 * Gardenor Player Config
 */
public class PlayerConfig {

    /**
     * Null until the first mergeParams call, so getUiConfiguration throws before that.
     */
    private PlayerParams playerParams;

    public PlayerConfig() {
    }

    /**
     * Merge other params to this one
     */
    public void mergeParams(PlayerParams otherParams) {
        if (playerParams == null) {
            // The first merge keeps the passed object itself, so later changes to it affect this
            // config.
            playerParams = otherParams;
        } else {
            playerParams.merge(otherParams);
        }

    }

    /**
     * Get Params
     */
    public PlayerParams getPlayerParams() {
        return playerParams;
    }

    /**
     *
     * @return the UI Configuration
     */
    public UiConfiguration getUiConfiguration() {
        return playerParams.getUiConfiguration();
    }

    /**
     *
     * @return the Google Analytics IDs
     */
    public GoogleAnalyticsIds getGoogleAnalyticsIds() {
        // This reads the static, process-wide IDs, not anything held by playerParams.
        return PlayerParams.getGoogleAnalyticsIds();
    }

    /**
     *
     * @return true if the player has Google Analytics IDs
     */
    public boolean hasGoogleAnalyticsIds() {
        return getGoogleAnalyticsIds() != null;
    }
}
