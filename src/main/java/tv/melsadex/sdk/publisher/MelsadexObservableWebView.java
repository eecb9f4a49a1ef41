/*
 * Forwards each scroll of the WebView's content to a single optional callback, after the
 * platform's own handling, with the new left and top offsets; calling the setter again replaces
 * the callback.
 */
package tv.melsadex.sdk.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells the SDK when its content scrolls.
 */
public class MelsadexObservableWebView extends WebView {

    private OnScrollChangedCallback onScrollChangedCallback;

    public MelsadexObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scrolling stays with the platform alone.
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t);
        }
    }

    public interface OnScrollChangedCallback {
        void onScroll(int left, int top);
    }
}
