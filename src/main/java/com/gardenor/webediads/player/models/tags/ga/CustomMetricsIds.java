/*
 * A mutable holder of the two Google Analytics metric indexes, for playing length and postroll
 * position. Both start at 0 until their setters run.
 */
package com.gardenor.webediads.player.models.tags.ga;

/**
 * The Google Analytics indexes of the custom metrics read by CustomMetrics.
 */
public class CustomMetricsIds {

    private int videoPlayingLengthId;
    private int videoPostrollPositionId;

    public int getVideoPlayingLengthId() {
        return videoPlayingLengthId;
    }

    public void setVideoPlayingLengthId(int videoPlayingLengthId) {
        this.videoPlayingLengthId = videoPlayingLengthId;
    }

    public int getVideoPostrollPositionId() {
        return videoPostrollPositionId;
    }

    public void setVideoPostrollPositionId(int videoPostrollPositionId) {
        this.videoPostrollPositionId = videoPostrollPositionId;
    }
}
