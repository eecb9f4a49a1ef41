/*
 * Links a page in a host WebView to native ad placement: it enables JavaScript, installs a
 * MelsadexWebViewClient built around the host's client, and registers itself as the MelsadexSDK
 * JavaScript interface. After a page finishes loading it injects a bootstrap script and starts a
 * timeout; the page then calls back (library ready, placeholder position, show, hide, errors) on
 * the JavaScript bridge thread, and each callback reaches the NativeViewProxyListener through a
 * main-thread Handler. Native requests go the other way as javascript: URLs calling window.utils
 * functions. The flags mIsBootstrapJsReady and mPlaceholderReceived gate which requests run; reset
 * clears them, while clean also drops the WebView.
 */
package tv.melsadex.sdk.adContent.views.webview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.publisher.MelsadexConfiguration;
import tv.melsadex.sdk.publisher.MelsadexObservableWebView;
import tv.melsadex.sdk.publisher.MelsadexWebViewClientListener;
import tv.melsadex.sdk.util.WebViewUtils;
import tv.melsadex.utils.TimeoutCountdownTimer;

public class NativeWebViewProxy implements MelsadexJavascriptInterface, MelsadexObservableWebView.OnScrollChangedCallback, MelsadexWebViewClientListener {
    private static final String LOG_TAG = "NativeWebViewProxy";
    public static final String JAVASCRIPT_INTERFACE_TAG = "MelsadexSDK";

    private WebView mWebView;
    private ViewGroup mViewGroup;

    /**
     * Placeholder rectangle in device pixels as last reported by the page, plus the last vertical
     * scroll offset seen by onScroll.
     */
    private int initialX, initialY, initialWidth, initialHeight, mLastTop;
    private boolean mIsBootstrapJsReady = false;
    /**
     * Written on the JavaScript bridge thread and read from scroll callbacks, hence volatile.
     */
    private volatile boolean mPlaceholderReceived = false;
    private boolean mPageLoadFinished;
    /**
     * Video aspect ratio sent to the page; 16f/9 prints as 1.7777778.
     */
    private float mRatio = 16f/9;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private NativeViewProxyListener mProxyListener;
    private WebViewClient mExternalWebViewClient;
    private MelsadexWebViewClient mMelsadexWebViewClient;

    private int mMaxHeight;
    private String mSelector;
    /**
     * Height given to setRatio, kept so it can be resent once the page reports the placeholder,
     * then cleared.
     */
    private Integer mViewOffsetHeight;
    /**
     * Guards the wait for page callbacks; on expiry the slot is treated as unavailable and the
     * proxy resets.
     */
    private TimeoutCountdownTimer mTimeoutCountdownTimer;

    private final MelsadexConfiguration mMelsadexConfiguration;

    @SuppressLint("SetJavaScriptEnabled")
    public NativeWebViewProxy(WebView webView, ViewGroup viewGroup, MelsadexConfiguration melsadexConfiguration, WebViewClient externalWebViewClient) {
        this.mWebView = webView;
        this.mViewGroup = viewGroup;
        this.mMelsadexConfiguration = melsadexConfiguration;
        this.mLastTop = 0;
        this.mExternalWebViewClient = externalWebViewClient;
        // The internal client is given both this proxy, as its listener, and the host's client; it
        // only goes onto the WebView in setup.
        mMelsadexWebViewClient = new MelsadexWebViewClient(this, mExternalWebViewClient);
        initTimeoutCountdown();
        if (mWebView != null) {
            // JavaScript must be on for the bootstrap script and for the javascript: URLs sent by
            // the placeholder methods.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @SuppressLint("addJavascriptInterface")
    public void setup() {
        if (mWebView != null) {
            String logSetup = "setup proxy on " + mWebView.getUrl();
            // Re-attaches the internal client when reset has marked it detached.
            maybeAttachWebViewClient();
            mWebView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_TAG);
            if (mWebView instanceof MelsadexObservableWebView) {
                ((MelsadexObservableWebView) mWebView).setOnScrollChangedCallback(this);
            }
            // If a page already finished loading but the library has not signalled ready, for
            // example after reset, the bootstrap is injected now.
            if(mPageLoadFinished && !mIsBootstrapJsReady) {
                logSetup = logSetup + " injectMelsadexBootstrap";
                WebViewUtils.injectBootstrap(mWebView);
            }
            ConsoleLog.i(LOG_TAG, logSetup);
        } else {
            ConsoleLog.w(LOG_TAG, "Unable to setup proxy, null WebView.");
        }
    }

    private void maybeAttachWebViewClient() {
        // The isAttached flag is cleared by reset and clean, so a later setup installs the client
        // again.
        if(mMelsadexWebViewClient != null && !mMelsadexWebViewClient.isAttached()) {
            try {
                if(mWebView != null) {
                    mWebView.setWebViewClient(mMelsadexWebViewClient);
                    mMelsadexWebViewClient.setIsAttached(true);
                } else  {
                    ConsoleLog.w(LOG_TAG, "Null WebView, unable to setWebViewClient");
                }
            } catch (ClassCastException e) {
                ConsoleLog.w(LOG_TAG,"Unable to set internal WebViewClient, you should call MelsadexVideo.getWebViewClientListener() from your own specific WebViewClient object");
            }
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    @Override
    public void onScroll(final int left, final int top) {

        // The offset is stored even before the placeholder is known, so the first position report
        // can subtract it.
        this.mLastTop = top;
        if (mViewGroup != null && mPlaceholderReceived && mProxyListener != null) {
            if(mWebView != null && mWebView.getContext() != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Places the placeholder relative to the scrolled page: with initialY 250
                        // and top 100 it is drawn at 150, and x likewise subtracts left.
                        mProxyListener.onWebViewScroll(initialX - left, initialY - top, initialWidth, initialHeight);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    @Override
    public void onMelsadexJsLibReady() {
        ConsoleLog.d(LOG_TAG, "js -> onMelsadexJsLibReady");

        // A ready signal after the timeout fired is ignored; the first one in time stops the timer
        // and calls onJsReady once. mProxyListener must already be set, as it is used here without
        // a null check.
        if(mTimeoutCountdownTimer != null && !mTimeoutCountdownTimer.isTimeout()) {
            mTimeoutCountdownTimer.cancel();
            if(!mIsBootstrapJsReady) {
                mIsBootstrapJsReady = true;
                mProxyListener.onJsReady();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void updatePlaceholderPosition(int top, int left, int bottom, int right, float pixelRatio) {

        // Positions arriving after the timeout are dropped, matching the reset already done by the
        // timeout handler.
        if(mTimeoutCountdownTimer != null && !mTimeoutCountdownTimer.isTimeout()) {
            mTimeoutCountdownTimer.cancel();

            // Page values are CSS pixels scaled by pixelRatio and truncated: top 100, left 10,
            // bottom 280, right 330 at ratio 2.5 give x 25, y 250, height 450, width 800.
            initialX = (int) (left * pixelRatio);
            initialY = (int) (top * pixelRatio);
            initialHeight = (int) ((bottom - top) * pixelRatio);
            initialWidth = (int) ((right - left) * pixelRatio);

            String logPosition = "js -> updatePlaceholderPosition: top:" + top + " left:" + left +
                    " right:" + right + " bottom:" + bottom + " right:" + right + " pixelRatio:" + pixelRatio;

            logPosition += "\n Output Position: top:" + initialY + " left:" + initialX +
                    " height:" + initialHeight + " width:" + initialWidth + " pixelRatio:" + pixelRatio;

            if(mWebView != null) {
                logPosition += " scrollPosition: " + mWebView.getScrollY();
            }
            ConsoleLog.d(LOG_TAG, logPosition);

            // Must be set before the pending height is replayed below, since updatePlaceholder
            // does nothing until it is true; it also makes further insertPlaceholder calls no-ops.
            mPlaceholderReceived = true;

            if (mProxyListener != null) {
                if(mWebView != null && mWebView.getContext() != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The y value subtracts the scroll offset last seen, so the view lines
                            // up with the visible part of the page.
                            mProxyListener.onPlaceholderUpdated(initialX, initialY - mLastTop, initialWidth, initialHeight);
                        }
                    });
                }
            }
            // When the page reports zero or negative height, the height stored by an earlier
            // setRatio is sent once more and then forgotten.
            if(mViewOffsetHeight != null && initialHeight <= 0) {
                updatePlaceholder(mViewOffsetHeight);
                mViewOffsetHeight = null;
            }

        }
    }

    @JavascriptInterface
    @Override
    public void onPlaceholderStartShow() {
        ConsoleLog.d(LOG_TAG, "js -> onPlaceholderStartShow");
        if (mWebView != null && mWebView.getContext() != null) {
            // Listener calls are moved to the main thread because this method is invoked from the
            // JavaScript bridge thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxyListener.onPlaceholderStartShow();
                }
            });
        }
    }

    @JavascriptInterface
    @Override
    public void onPlaceholderStartHide() {
        ConsoleLog.d(LOG_TAG, "js -> onPlaceholderStartHide");
        if (mWebView != null && mWebView.getContext() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProxyListener.onPlaceholderStartHide();
                }
            });
        }
    }

    @JavascriptInterface
    @Override
    public void handleError(String error) {
        if (error != null) {
            ConsoleLog.e(LOG_TAG, error);
            if (mWebView != null && mWebView.getContext() != null) {
                // Only the noSlotAvailable error ends the attempt; any other message is just
                // logged.
                if (error.equals("noSlotAvailable")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mProxyListener.onNoSlotAvailable();
                            if(mTimeoutCountdownTimer != null) {
                                mTimeoutCountdownTimer.cancel();
                            }
                            // The whole teardown runs on the main thread, after the listener is
                            // told.
                            reset();
                        }
                    });
                }
            }
        }
    }

    public void setRatio(float ratio, int offsetHeight) {
        // Kept as pending because updatePlaceholder is a no-op until the page has reported the
        // placeholder.
        mRatio = ratio;
        mViewOffsetHeight = offsetHeight;
        updatePlaceholder(offsetHeight);
    }

    public void reset() {
        // Returns the proxy to its pre-placeholder state while keeping the WebView, so setup and
        // insertPlaceholder can run again.
        mPlaceholderReceived = false;
        mIsBootstrapJsReady = false;
        mLastTop = 0;
        if(mTimeoutCountdownTimer != null) {
            mTimeoutCountdownTimer.cancel();
        }
        if (mMelsadexWebViewClient != null) {
            // Cleared so the next setup attaches the client again.
            mMelsadexWebViewClient.setIsAttached(false);
        }
        if (mWebView instanceof MelsadexObservableWebView) {
            ((MelsadexObservableWebView) mWebView).setOnScrollChangedCallback(null);
        }
    }

    public void clean() {
        // Detaches from the WebView for good: afterwards every WebView-guarded method does nothing
        // and the internal client is gone.
        mPageLoadFinished = false;
        if(mTimeoutCountdownTimer != null) {
            mTimeoutCountdownTimer.cancel();
        }

        if (mMelsadexWebViewClient != null) {
            mMelsadexWebViewClient.setIsAttached(false);
        }

        if (mWebView != null) {
            try {
                mMelsadexWebViewClient = null;

                // WebView calls are only made on the main thread; off it the host's client is not
                // restored and the scroll callback stays set.
                if (isOnMainThread()) {
                    if (mExternalWebViewClient != null) {
                        try {
                            // Gives page events back to the host's own client.
                            mWebView.setWebViewClient(mExternalWebViewClient);
                        } catch (ClassCastException e) {
                            ConsoleLog.i(LOG_TAG,"Unable to set external WebViewClient to the WebView on cleaning proxy");
                        }
                    }

                    if (mWebView instanceof MelsadexObservableWebView) {
                        ((MelsadexObservableWebView) mWebView).setOnScrollChangedCallback(null);
                    }
                }
            } catch (RuntimeException re) {
                // ignored
            }
        }

        this.mWebView = null;
        this.mViewGroup = null;
        this.mViewOffsetHeight = null;
    }

    public void setSelector(String selector) {
        this.mSelector = selector;
    }

    public void insertPlaceholder() {
        // Only requested while no placeholder has been reported, so repeats after a successful
        // report are ignored.
        if(mWebView != null && mWebView.getContext() != null && !mPlaceholderReceived) {

            ConsoleLog.d(LOG_TAG, "-> js insertPlaceholder ratio:" + mRatio);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Without a selector the call has no argument; with one, say #article, it
                    // becomes javascript:window.utils.insertPlaceholder('#article');.
                    String js = "javascript:window.utils.insertPlaceholder(";
                    if (!TextUtils.isEmpty(mSelector)) {
                        js = "javascript:window.utils.insertPlaceholder('" + mSelector + "'";
                    }

                    js += ");";

                    try {
                        mWebView.loadUrl(js);
                    } catch (Exception e) {
                        ConsoleLog.e(LOG_TAG, "Unable to insertPlaceholder, the WebView may have been deallocated.");
                    }
                }
            });
            // An existing timer is cancelled before start so the wait is counted from this
            // request.
            if(mTimeoutCountdownTimer != null) {
                mTimeoutCountdownTimer.cancel();
            } else {
                initTimeoutCountdown();
            }
            mTimeoutCountdownTimer.start();
        }
    }

    public void updatePlaceholder(final int offsetHeight) {
        // Needs mPlaceholderReceived; before that the height is only kept by setRatio for later.
        if (mWebView != null && mWebView.getContext() != null && mPlaceholderReceived) {
            ConsoleLog.d(LOG_TAG, "-> js UpdatePlaceholder ratio:" + mRatio + ", maxHeight" + mMaxHeight);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // With offsetHeight 300, the default ratio and no maxHeight this builds
                        // javascript:window.utils.updatePlaceholder({'offsetHeight':300,
                        // 'ratioVideo':1.7777778}); and maxHeight is only added when above zero.
                        String js = "javascript:window.utils.updatePlaceholder({" +
                                "'offsetHeight':" + offsetHeight +
                                ", 'ratioVideo':" + mRatio;

                        if (mMaxHeight > 0) {
                            js+= ",'maxHeight':" + mMaxHeight;
                        }

                        js += "});";
                        ConsoleLog.d(LOG_TAG, "command : " + js);
                        mWebView.loadUrl(js);
                    } catch (Exception e) {
                        ConsoleLog.e(LOG_TAG, "Unable to updatePlaceholder, the WebView may have been deallocated.");
                    }

                }
            });
        }
    }



    public void showPlaceholder(final int duration) {
        // Show, hide and remove wait for the library ready signal, not for the placeholder report.
        if (mIsBootstrapJsReady && (mWebView != null) && (mWebView.getContext() != null)) {
            ConsoleLog.d(LOG_TAG, "-> js showPlaceholder duration:" + duration);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The duration is sent as a quoted string, e.g. showPlaceholder('500').
                        mWebView.loadUrl("javascript:window.utils.showPlaceholder('" + duration + "');");
                    } catch (Exception e) {
                        ConsoleLog.e(LOG_TAG, "Unable to showPlaceholder, the WebView may have been deallocated.");
                    }
                }
            });
        }
    }

    public void hidePlaceholder(final int duration) {
        if (mIsBootstrapJsReady && (mWebView != null) && (mWebView.getContext() != null)) {
            ConsoleLog.d(LOG_TAG, "-> js hidePlaceholder : duration?" + duration);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.loadUrl("javascript:window.utils.hidePlaceholder('" + duration + "');");
                    } catch (Exception e) {
                        ConsoleLog.e(LOG_TAG, "Unable to hidePlaceholder, the WebView may have been deallocated.");
                    }
                }
            });
        }
    }

    public void removePlaceholder() {
        ConsoleLog.d(LOG_TAG, "-> js removePlaceholder");
        if (mIsBootstrapJsReady && (mWebView != null) && (mWebView.getContext() != null)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.loadUrl("javascript:window.utils.removePlaceholder();");
                    } catch (Exception e) {
                        ConsoleLog.e(LOG_TAG, "Unable to removePlaceholder, the WebView may have been deallocated.");
                    }
                }
            });
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // about:blank counts as not loaded, so a later setup will not inject into it.
        mPageLoadFinished = !url.equals("about:blank");
        if (url.equals("about:blank")) {
            ConsoleLog.w(LOG_TAG, "onPageFinished with about:blank url cannot inject bootstrap, url:" + url);
        } else if (mIsBootstrapJsReady) {
            ConsoleLog.d(LOG_TAG, "onPageFinished JS Ready");
        } else {
            ConsoleLog.i(LOG_TAG, "onPageFinished injectMelsadexBootstrap " + url);
            if (mTimeoutCountdownTimer == null) {
                initTimeoutCountdown();
            }
            // The timer starts before injection so a bootstrap that never signals ready ends in
            // the timeout handler.
            mTimeoutCountdownTimer.start();
            WebViewUtils.injectBootstrap(mWebView);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        ConsoleLog.d(LOG_TAG, "onPageStarted : " + url);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
        // Unless the configuration asks to keep the proxy, any navigation the client reports tells
        // the listener and detaches the proxy through clean.
        if(this.mMelsadexConfiguration != null && mMelsadexConfiguration.preventWebViewAutoClean){
            ConsoleLog.i(LOG_TAG, "shouldOverrideUrlLoading ignored, url:" + url);
        } else {
            ConsoleLog.d(LOG_TAG, "shouldOverrideUrlLoading url:" + url);
            mProxyListener.onUrlChanged();
            clean();
        }
    }

    @Override
    public void onScaleChanged() {
        mProxyListener.onScaleChanged();
    }

    public void setProxyListener(NativeViewProxyListener proxyListener) {
        this.mProxyListener = proxyListener;
    }

    private boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private void initTimeoutCountdown() {
        // On expiry the wait is handled like a noSlotAvailable error: the listener, if set, is
        // told and the proxy resets.
        mTimeoutCountdownTimer = new TimeoutCountdownTimer(5000){
            @Override
            protected void onTimeout() {
                ConsoleLog.w(LOG_TAG, "Countdown timed out");
                if(mProxyListener != null) {
                    mProxyListener.onNoSlotAvailable();
                }
                reset();
            }
        };
    }
}
