package tv.melsadex.sdk.adContent.views.webview;

/**
 * Told by the WebView proxy, on the main thread, what the page did with the ad placeholder.
 */
public interface NativeViewProxyListener {

    void onJsReady();

    /**
     * Gives position and size, not the four edges that the page reports through the JavaScript
     * interface.
     */
    void onPlaceholderUpdated(int left, int top, int width, int height);

    void onScaleChanged();

    void onPlaceholderStartShow();

    void onPlaceholderStartHide();

    void onWebViewScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void onNoSlotAvailable();

    void onUrlChanged();
}
