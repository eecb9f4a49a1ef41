package tv.melsadex.sdk.adContent.views.webview;

/**
 * What the page's bootstrap script calls on the SDK, through the "MelsadexSDK" JavaScript object.
 */
public interface MelsadexJavascriptInterface {

    void onMelsadexJsLibReady();

    /**
     * Edges come as top, left, bottom, right, unlike the left, top, width, height order of
     * NativeViewProxyListener.
     */
    void updatePlaceholderPosition(int top, int left, int bottom, int right, float pixelRatio);

    void onPlaceholderStartShow();

    void onPlaceholderStartHide();

    void handleError(String error);
}
