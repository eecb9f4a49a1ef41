package tv.melsadex.sdk.publisher;

import android.webkit.WebView;

/**
 * The WebView events the SDK follows; a publisher with its own WebViewClient calls these from it.
 */
public interface MelsadexWebViewClientListener {

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    /**
     * Returns nothing, unlike WebViewClient's method: the publisher's client still decides whether
     * the URL loads.
     */
    void shouldOverrideUrlLoading(WebView view, String url);

    void onScaleChanged();
}
