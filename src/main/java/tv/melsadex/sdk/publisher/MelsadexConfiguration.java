package tv.melsadex.sdk.publisher;

/**
 * Publisher settings of an ad.
 */
public class MelsadexConfiguration {

    /**
     * Highest the ad view may grow, in pixels; null for no limit.
     */
    public Integer maxHeight;

    /**
     * Follow screen off and unlock to pause and resume the ad.
     */
    public boolean screenLockingReceiver;

    /**
     * Position of the ad item in a list.
     */
    public int adPosition;

    /**
     * CSS selector of the element of a WebView page the ad goes after; null lets the page's
     * script choose.
     */
    public String webViewSelector;

    /**
     * Keep the ad when the WebView navigates to another page.
     */
    public boolean preventWebViewAutoClean;
}
