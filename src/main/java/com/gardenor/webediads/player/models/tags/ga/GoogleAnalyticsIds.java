package com.gardenor.webediads.player.models.tags.ga;

/**
 * The indexes of the Google Analytics custom dimensions and metrics the player fills in; set once
 * for every player through PlayerFragment.Builder.setGoogleAnalyticsIds.
 */
public class GoogleAnalyticsIds {

    /**
     * Final, so both are fixed when the object is built.
     */
    private final CustomDimensionsIds customDimensionsIds;
    private final CustomMetricsIds customMetricsIds;

    /**
     * Either may be null, and its values are then not sent.
     */
    public GoogleAnalyticsIds(CustomDimensionsIds customDimensionsIds, CustomMetricsIds customMetricsIds) {
        this.customDimensionsIds = customDimensionsIds;
        this.customMetricsIds = customMetricsIds;
    }

    /**
     * May return null; check hasCustomDimensionsIds first.
     */
    public CustomDimensionsIds getCustomDimensionsIds() {
        return customDimensionsIds;
    }

    public boolean hasCustomDimensionsIds() {
        return customDimensionsIds != null;
    }

    /**
     * May return null; check hasCustomMetricsIds first.
     */
    public CustomMetricsIds getCustomMetricsIds() {
        return customMetricsIds;
    }

    public boolean hasCustomMetricsIds() {
        return customMetricsIds != null;
    }
}
