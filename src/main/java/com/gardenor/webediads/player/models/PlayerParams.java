package com.gardenor.webediads.player.models;

import android.os.Bundle;
import android.text.TextUtils;

import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds;

import java.util.ArrayList;

/**
 * Container of player settings. It is a wrapper on {@link Bundle}
 */
public class PlayerParams {

    /**
     * This is static and shared by every PlayerParams in the process; it is never put in the
     * bundle, so it does not survive being parcelled.
     */
    private static GoogleAnalyticsIds sGoogleAnalyticsIds;

    /**
     * @see #getContentMedias()
     * @see #setContentMedias(ArrayList)
     */
    public static final String ARG_CONTENT_MEDIA = "arg_content_media";

    /**
     * @see #setDefaultQualityVideo(String)
     * @see #getDefaultVideoQuality()
     */
    public static final String ARG_DEFAULT_VIDEO_QUALITY = "arg_default_video_quality";

    /**
     * @see #setChromecastImageHdUrl(String)
     * @see #getChromecastImageHdUrl()
     */
    public static final String ARG_VIDEO_IMAGE_HD_URL = "arg_video_image_hd_url";

    /**
     * @see #setChromecastImageLdUrl(String)
     * @see #getChromecastImageLdUrl()
     */
    public static final String ARG_VIDEO_IMAGE_LD_URL = "arg_video_image_ld_url";

    /**
     * @see #setVideoPostrollMessage(String)
     * @see #getVideoPostrollMessage()
     */
    public static final String ARG_VIDEO_POST_ROLL_MESSAGE = "arg_video_postroll_message";

    /**
     * @see #setFloatingText(String)
     * @see #getFloatingText()
     */
    public static final String ARG_VIDEO_FLOATING_TEXT = "arg_video_floating_text";

    /**
     * @see #setRotationRequireNewAdditionalLayout(boolean)
     * @see #isRotationRequireNewAdditionalLayout()
     */
    public static final String ARG_VIDEO_ROTATION_REQUIRE_NEW_ADDITIONAL = "arg_video_rotation_require_new_additional";

    public static final boolean DEFAULT_VIDEO_ROTATION_REQUIRE_NEW_ADDITIONAL = false;

    /**
     * @see #setUiConfiguration(UiConfiguration)
     * @see #hasUiConfiguration()
     */
    public static final String ARG_VIDEO_CONFIGURATION = "arg_video_configuration";

    /**
     * @see #setCacheDir(String)
     * @see #getCacheDir()
     */
    public static final String ARG_CACHE_DIR = "arg_cache_dir";
    /**
     * @see #getVideoPosition()
     * @see #setVideoPosition(int)
     */
    public static final String ARG_POSITION_MEDIA = "arg_position_media";

    /**
     * @see #isLocalPlayingEnabled()
     */
    public static final String ARG_ENABLE_LOCAL_PLAYING = "arg_enable_local_playing";

    private Bundle bundle;

    public PlayerParams() {
        this.bundle = new Bundle();

    }

    public PlayerParams(Bundle bundle) {
        // A null bundle becomes an empty one, so bundle is never null after construction.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /**
     * To know if the params has required params
     *
     * @return true if params are valid
     */
    public boolean isValid() {
        // This uses the media at the current video position; a position past the list end gives
        // false.
        return hasContentMedia() && getVideoPosition() < getContentMedias().size()
                && getContentMedia().isValid();
    }

    /**
     * To merge other params to this one
     *
     * @param params other params
     */
    public void merge(PlayerParams params) {
        // Keys in params overwrite the same keys here, including the media list and position; a
        // null params throws.
        bundle.putAll(params.getBundle());
    }

    /**
     * Remove all player params
     */
    public void clear() {
        if (bundle != null) {
            bundle.clear();
        }
    }

    /**
     * Set one Content Media
     *
     * @param contentMedia Content media you want to play at index 0
     */
    public void setContentMedia(ContentMedia contentMedia) {
        ArrayList<ContentMedia> medias = new ArrayList<>(1);
        medias.add(contentMedia);
        setContentMedias(medias);
    }

    /**
     * Set Content Medias
     *
     * @param contentMedias list to play
     */
    public void setContentMedias(ArrayList<ContentMedia> contentMedias) {
        bundle.putParcelableArrayList(ARG_CONTENT_MEDIA, contentMedias);
    }

    /**
     * Get Current content media to play
     *
     * @return the playing live video media
     */
    public ContentMedia getContentMedia() {
        // Position defaults to 0, so with no position set this returns the first media; with no
        // list at all it throws.
        return getContentMedia(getVideoPosition());
    }

    /**
     * Get Content media at position
     *
     * @param position index of the content you want
     * @return content media
     */
    public ContentMedia getContentMedia(int position) {
        return getContentMedias().get(position);
    }

    /**
     * Get the next content media if available in list
     *
     * @return null if no more content
     * If next it return the next content
     */
    public ContentMedia getNextContentMedia() {
        if (hasContentMedia() && getVideoPosition() + 1 < getContentMedias().size()) {
            // Only reached when a media exists after the current position.
            return getContentMedia(getVideoPosition() + 1);
        }
        return null;

    }

    /**
     * Set the video default quality to play
     *
     * @param defaultQualityVideo the video quality to play on start
     */
    public void setDefaultQualityVideo(String defaultQualityVideo) {
        bundle.putString(ARG_DEFAULT_VIDEO_QUALITY, defaultQualityVideo);
    }

    /**
     * Returns the default video quality
     *
     * @return the video quality to play on start
     */
    public String getDefaultVideoQuality() {
        return bundle.getString(ARG_DEFAULT_VIDEO_QUALITY);
    }

    /**
     * Enable the local playing mode
     *
     * @param enableLocalPlaying true if you want to enable the local playing
     */
    public void enableLocalPlaying(boolean enableLocalPlaying) {
        bundle.putBoolean(ARG_ENABLE_LOCAL_PLAYING, enableLocalPlaying);
    }

    /**
     * Returns the local playing enabling
     *
     * @return the local playing enabling
     */
    public boolean isLocalPlayingEnabled() {
        return bundle.getBoolean(ARG_ENABLE_LOCAL_PLAYING);
    }

    /**
     * Increments the video position
     */
    public void incrementVideoPosition() {
        // No bound check is made; incrementing past the last index makes getContentMedia throw
        // later.
        setVideoPosition(getVideoPosition() + 1);
    }

    /**
     * Get the content media
     *
     * @return the content medias list
     */
    public ArrayList<ContentMedia> getContentMedias() {
        return bundle.getParcelableArrayList(ARG_CONTENT_MEDIA);
    }

    /**
     * True if medias has value
     *
     * @return true if has content media
     */
    public boolean hasContentMedia() {
        // True for any non-null value, an empty list included; isValid then returns false.
        return isParcelablePresent(ARG_CONTENT_MEDIA);
    }

    /**
     * Position of playing content
     *
     * @param position Current playing video position
     */
    public void setVideoPosition(int position) {
        bundle.putInt(ARG_POSITION_MEDIA, position);

    }

    /**
     * Current playing video position
     */
    public int getVideoPosition() {
        return bundle.getInt(ARG_POSITION_MEDIA, 0);
    }

    /**
     * True if the playing video is the last
     *
     * @return true if last
     */
    public boolean isLastContentMedia() {
        // With a null list this gives false, and with an empty list the size minus one is -1,
        // which never matches position 0.
        return (getContentMedias() != null) && (getVideoPosition() == getContentMedias().size() - 1);
    }

    /**
     * Get the Thumbnail url
     *
     * @return image HD
     */
    public String getChromecastImageHdUrl() {
        return bundle.getString(ARG_VIDEO_IMAGE_HD_URL);
    }

    /**
     * Set the Thumbnail url
     *
     * @param imageHdUrl image HD
     */
    public void setChromecastImageHdUrl(String imageHdUrl) {
        bundle.putString(ARG_VIDEO_IMAGE_HD_URL, imageHdUrl);
    }

    /**
     * True if imageHdUrl exists
     *
     * @return true if image is present
     */
    public boolean hasChromecastImageHdUrl() {
        return isStringPresent(ARG_VIDEO_IMAGE_HD_URL);
    }

    /**
     * Get the Thumbnail url in low resolution
     *
     * @return image LD
     */
    public String getChromecastImageLdUrl() {
        return bundle.getString(ARG_VIDEO_IMAGE_LD_URL);
    }

    /**
     * Set the Thumbnail url in low resolution
     *
     * @param imageLowResolutionHdUrl image LD
     */
    public void setChromecastImageLdUrl(String imageLowResolutionHdUrl) {
        bundle.putString(ARG_VIDEO_IMAGE_LD_URL, imageLowResolutionHdUrl);
    }

    /**
     * True if imageLdUrl exists
     *
     * @return true if image is present
     */
    public boolean hasChromecastImageLdUrl() {
        return isStringPresent(ARG_VIDEO_IMAGE_LD_URL);
    }

    /**
     * Get Video post roll message
     *
     * @return the video post roll message
     */
    public String getVideoPostrollMessage() {
        return bundle.getString(ARG_VIDEO_POST_ROLL_MESSAGE);
    }

    /**
     * Set the video post roll message displayed when video end
     *
     * @param videoPostrollMessage the video post roll message
     */
    public void setVideoPostrollMessage(String videoPostrollMessage) {
        bundle.putString(ARG_VIDEO_POST_ROLL_MESSAGE, videoPostrollMessage);
    }

    /**
     * True if postroll exists
     *
     * @return true if postroll is present
     */
    public boolean hasVideoPostrollMessage() {
        return isStringPresent(ARG_VIDEO_POST_ROLL_MESSAGE);
    }

    /**
     * Get floating text
     *
     * @return floating text
     */
    public String getFloatingText() {
        return bundle.getString(ARG_VIDEO_FLOATING_TEXT);
    }

    /**
     * Set the Floating text who appears periodically
     *
     * @param floatingText the message
     */
    public void setFloatingText(String floatingText) {
        bundle.putString(ARG_VIDEO_FLOATING_TEXT, floatingText);
    }

    /**
     * True if floating text exists
     *
     * @return true if floating text is present
     */
    public boolean hasFloatingText() {
        return isStringPresent(ARG_VIDEO_FLOATING_TEXT);
    }

    /**
     * True if current content has pre-roll
     *
     * @return true if current content has pre-roll
     */
    public boolean hasPrerollVastUrl() {
        // This reads the media at the current position and throws if no list is set.
        return !TextUtils.isEmpty(getContentMedia().getPrerollVastUrl());
    }

    /**
     * True if current content has post-roll
     *
     * @return true if current content has post-roll
     */
    public boolean hasPostrollVastUrl() {
        return !TextUtils.isEmpty(getContentMedia().getPostrollVastUrl());
    }

    /**
     * True if need an additional layout in landscape
     *
     * @return true if need new additional layout on rotation
     */
    public boolean isRotationRequireNewAdditionalLayout() {
        return bundle.getBoolean(ARG_VIDEO_ROTATION_REQUIRE_NEW_ADDITIONAL, DEFAULT_VIDEO_ROTATION_REQUIRE_NEW_ADDITIONAL);
    }

    /**
     * True when device is rotated to request a new additional layout in landscape
     *
     * @param isNewLayoutRequired True if need a new additional layout in landscape
     */
    public void setRotationRequireNewAdditionalLayout(boolean isNewLayoutRequired) {
        bundle.putBoolean(ARG_VIDEO_ROTATION_REQUIRE_NEW_ADDITIONAL, isNewLayoutRequired);
    }

    /**
     * True if UI Configuration is present
     *
     * @return True if configuration exists
     */
    public boolean hasUiConfiguration() {
        return isBundlePresent(ARG_VIDEO_CONFIGURATION);
    }

    /**
     * Get configuration properties to customize UI
     *
     * @return return UI Configuration
     */
    public UiConfiguration getUiConfiguration() {
        // A missing configuration still gives a UiConfiguration, built from a null bundle.
        return new UiConfiguration(bundle.getBundle(ARG_VIDEO_CONFIGURATION));
    }

    /**
     * Set configuration properties to customize UI
     *
     * @param uiConfiguration the UI Configuration
     */
    public void setUiConfiguration(UiConfiguration uiConfiguration) {
        // Stored as a bundle snapshot, so later changes to uiConfiguration are not seen.
        bundle.putBundle(ARG_VIDEO_CONFIGURATION, uiConfiguration.toBundle());
    }

    /**
     * Set Google analytics Ids to users for statistics
     *
     * @param gaIds google analytics IDs
     */
    public static void setGoogleAnalyticsIds(GoogleAnalyticsIds gaIds) {
        sGoogleAnalyticsIds = gaIds;
    }

    /**
     * Get Google analytics IDs
     */
    public static GoogleAnalyticsIds getGoogleAnalyticsIds() {
        return sGoogleAnalyticsIds;
    }

    /**
     * To know whether GoogleAnalytics events are configured
     *
     * @return true if Google analytics IDs are set
     */
    public static boolean hasGoogleAnalyticsIds() {
        return sGoogleAnalyticsIds != null;
    }

    /**
     * Set cache dir
     *
     * @param cacheDir where to store cache files
     */
    public void setCacheDir(String cacheDir) {
        bundle.putString(ARG_CACHE_DIR, cacheDir);
    }

    /**
     * Get cache dir
     *
     * @return cacheDir where to store cache files
     */
    public String getCacheDir() {
        return bundle.getString(ARG_CACHE_DIR);
    }

    /**
     * Get the saved player params
     *
     * @return bundle of parameters
     */
    public Bundle getBundle() {
        return bundle;
    }

    public boolean isStringPresent(String key) {
        // Present only when the key exists with a non-null, non-empty string; an empty string
        // counts as absent.
        return bundle.containsKey(key)
                && bundle.getString(key) != null
                && !bundle.getString(key).isEmpty();
    }

    public boolean isBundlePresent(String key) {
        return bundle.containsKey(key)
                && bundle.getBundle(key) != null;
    }

    public boolean isParcelablePresent(String key) {
        return bundle.containsKey(key)
                && bundle.get(key) != null;
    }

    @Override
    public String toString() {
        // Content media is shown as null when none is set.
        return "PlayerParams : \n"
                + "contentMedia : " + (hasContentMedia() ? getContentMedia().toString() : null) + "\n"
                + "videoImageHdUrl : " + getChromecastImageHdUrl() + "\n"
                + "videoFloatingText : " + bundle.getString(ARG_VIDEO_FLOATING_TEXT) + "\n"
                + "videoPostRollMessage : " + bundle.getString(ARG_VIDEO_POST_ROLL_MESSAGE) + "\n";
    }
}
