/*
 * A plain holder of the playing media's URL, title, two poster URLs and duration. It is filled
 * through setters and read by NowPlayingUtils.updateMetadata. Until set, each string is null and
 * the duration is 0.
 */
package com.gardenor.webediads.player.models;

/**
 * What the now-playing card shows of the media being played.
 */
public class MediaData {

    private String mContentUrl;
    private String mTitle;
    private String mPosterHdUrl;
    private String mPosterUrl;
    /**
     * In milliseconds.
     */
    private int mDuration;

    public String getContentUrl() {
        return mContentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.mContentUrl = contentUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * NowPlayingUtils uses this poster first and falls back to getPosterUrl only when this is
     * null.
     */
    public String getPosterHdUrl() {
        return mPosterHdUrl;
    }

    public void setPosterHdUrl(String posterHdUrl) {
        this.mPosterHdUrl = posterHdUrl;
    }

    public String getPosterUrl() {
        return mPosterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.mPosterUrl = posterUrl;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }
}
