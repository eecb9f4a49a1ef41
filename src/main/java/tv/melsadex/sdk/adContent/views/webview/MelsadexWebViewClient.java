/*
 * Each page-start, page-finish, navigation and zoom event goes first to the SDK's listener, then
 * to the publisher's client when one was given.
 */
package tv.melsadex.sdk.adContent.views.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tv.melsadex.sdk.publisher.MelsadexWebViewClientListener;

/**
 * WebViewClient set on the publisher's WebView: tells the SDK's listener of page loads,
 * navigation and zoom, and hands each call on to the publisher's own client, if any.
 */
public class MelsadexWebViewClient extends WebViewClient {

    private final MelsadexWebViewClientListener listener;
    private final WebViewClient externalClient;
    private boolean attached;

    public MelsadexWebViewClient(MelsadexWebViewClientListener listener, WebViewClient externalClient) {
        this.listener = listener;
        this.externalClient = externalClient;
    }

    public boolean isAttached() {
        return attached;
    }

    public void setIsAttached(boolean attached) {
        this.attached = attached;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(view, url);
        if (externalClient != null) {
            // The favicon goes only to the publisher's client; the listener gets the view and URL.
            externalClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(view, url);
        if (externalClient != null) {
            externalClient.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The listener is told, but only the publisher's client decides whether the WebView loads
        // the URL; with no client the result is false, so the WebView loads it itself.
        listener.shouldOverrideUrlLoading(view, url);
        return externalClient != null && externalClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // The listener gets no scale values; the old and new scale go only to the publisher's
        // client.
        listener.onScaleChanged();
        if (externalClient != null) {
            externalClient.onScaleChanged(view, oldScale, newScale);
        }
    }
}
