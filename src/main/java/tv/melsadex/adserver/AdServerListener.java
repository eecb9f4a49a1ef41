package tv.melsadex.adserver;

import tv.melsadex.adserver.adData.VideoAdContentData;

/**
 * Told of the ad an ad request found, and of each tracking URL to call.
 */
public interface AdServerListener {

    /**
     * Gets the ad parsed from the server's answer, ready to be shown.
     */
    void onAdReceived(VideoAdContentData adContentData);

    void onTrackUrl(String url);
}
