/*
 * A mutable holder of five Google Analytics dimension indexes, one for each value CustomDimensions
 * can put. CustomDimensions uses each index as its SparseArray key. Each index starts at 0 until
 * its setter runs.
 */
package com.gardenor.webediads.player.models.tags.ga;

/**
 * The Google Analytics indexes of the custom dimensions read by CustomDimensions.
 */
public class CustomDimensionsIds {

    /**
     * An index left unset stays 0. So in CustomDimensions, every unset id keys the same entry, and
     * their values overwrite each other.
     */
    private int videoTitleId;
    private int videoPlayingTitleId;
    private int vastUrlId;
    private int videoPlayingQualityId;
    private int crashDetailsId;

    public int getVideoTitleId() {
        return videoTitleId;
    }

    public void setVideoTitleId(int videoTitleId) {
        this.videoTitleId = videoTitleId;
    }

    public int getVideoPlayingTitleId() {
        return videoPlayingTitleId;
    }

    public void setVideoPlayingTitleId(int videoPlayingTitleId) {
        this.videoPlayingTitleId = videoPlayingTitleId;
    }

    public int getVastUrlId() {
        return vastUrlId;
    }

    public void setVastUrlId(int vastUrlId) {
        this.vastUrlId = vastUrlId;
    }

    public int getVideoPlayingQualityId() {
        return videoPlayingQualityId;
    }

    public void setVideoPlayingQualityId(int videoPlayingQualityId) {
        this.videoPlayingQualityId = videoPlayingQualityId;
    }

    public int getCrashDetailsId() {
        return crashDetailsId;
    }

    public void setCrashDetailsId(int crashDetailsId) {
        this.crashDetailsId = crashDetailsId;
    }
}
