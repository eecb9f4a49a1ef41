/*
 * Overlays this ad view on a WebView at the position of a placeholder element that a
 * NativeWebViewProxy manages inside the page. attachWebView must run first; it builds the proxy,
 * which reports back through the NativeViewProxyListener callbacks. Before onJsReady, insert and
 * show requests are kept as pending flags and replayed once the page is ready or the placeholder
 * is placed, while hide and remove requests are dropped. Expand and collapse go through the page
 * first, and the proxy's start-show and start-hide callbacks run the inherited animations,
 * forwarding events to the stored listeners.
 */
package tv.melsadex.sdk.adContent.views;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContainer.layout.touch.TouchController;
import tv.melsadex.sdk.adContainer.layout.touch.TouchEventListener;
import tv.melsadex.sdk.adContent.views.webview.NativeViewProxyListener;
import tv.melsadex.sdk.adContent.views.webview.NativeWebViewProxy;
import tv.melsadex.sdk.adContent.views.webview.MelsadexJavascriptInterface;
import tv.melsadex.sdk.publisher.MelsadexConfiguration;
import tv.melsadex.sdk.publisher.MelsadexObservableWebView;
import tv.melsadex.sdk.publisher.MelsadexWebViewClientListener;
import tv.melsadex.utils.MelsadexError;

public class WebViewAdContentView extends AnimatedAdContentView implements NativeViewProxyListener {

    private static final String logTag = WebViewAdContentView.class.getSimpleName();

    static String getLogTag() {
        return logTag;
    }

    private WebView webView;

    private MelsadexConfiguration configuration;
    /**
     * Detects touch events (scrolling) on the content view
     */
    protected TouchController touchController;
    /**
     * Also serves as the scroll listener, web view client listener and JavaScript interface
     * returned by the getters below.
     */
    private NativeWebViewProxy webViewProxy;
    /**
     * Set only on ACTION_DOWN in onInterceptTouchEvent and read on ACTION_MOVE in onTouchEvent.
     */
    private float lastTouchY;
    /**
     * When set along with a configuration, touch events are forwarded to it, and its height
     * replaces the web view's in updateMaxHeight.
     */
    public ViewGroup touchTarget;
    protected int lastOrientation4;
    /**
     * When set, findLayoutContainer returns it without walking the web view's parents.
     */
    public ViewGroup fallbackContainer;

    /**
     * Last placeholder height reported by the page, raised to at least 1.
     */
    private int placeholderHeight;
    private boolean jsReady;
    private boolean noSlotAvailable;
    protected TouchEventListener touchListener;
    private boolean pendingShowPlaceholder;
    private boolean placeholderInserted;
    private boolean pendingInsertPlaceholder;
    /**
     * Ensures onLayoutComplete fires once until resetViews or cleanView clears it.
     */
    private boolean videoReadySent;
    protected Animation.AnimationListener expandListener;
    protected Animation.AnimationListener collapseListener;
    /**
     * The last reported placeholder rectangle, reapplied in onAttachedToWindow.
     */
    private int placeholderLeft;
    private int placeholderTop;
    private int placeholderWidth;

    public WebViewAdContentView(Context context) {
        super(context);
    }


    /**
     * jsReady is reset so the new proxy must report readiness again, and the current orientation
     * is recorded so the first layout pass does not count as a rotation.
     */
    public void attachWebView(WebView webView, MelsadexConfiguration configuration, WebViewClient webViewClient, ViewGroup touchTarget, ViewGroup fallbackContainer) {
        super.init();
        this.webView = webView;
        this.configuration = configuration;
        this.jsReady = false;
        lastOrientation4 = getOrientation();
        this.touchTarget = touchTarget;
        this.fallbackContainer = fallbackContainer;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setClipChildren(true);

        // we create the WebViewProxy
        this.webViewProxy = new NativeWebViewProxy(this.webView, this, this.configuration, webViewClient);
        this.webViewProxy.setProxyListener(this);
        setupProxy();
        // The selector is applied only after setup, and only when both configuration and its
        // selector are non-null.
        if (this.configuration != null && this.configuration.webViewSelector != null)
            this.webViewProxy.setSelector(this.configuration.webViewSelector);
    }

    private void setupProxy() {
        this.webViewProxy.setup();
    }

    @Override
    public void onLayoutChange() {
        super.onLayoutChange();
        // Rotations before jsReady leave lastOrientation4 unchanged, so the change is still
        // detected on the first layout after the page is ready.
        if (jsReady && lastOrientation4 != getOrientation()) {
            lastOrientation4 = getOrientation();
            scheduleOrientationUpdate();

        }
    }

    /**
     * Creates a touch controller for the content view and keeps the listener
     *
     * @see TouchEventListener
     * @see TouchController
     */
    @Override
    public void setTouchListener(final ViewGroup contentView, final TouchEventListener touchEventListener) {
        // Each call builds a new controller and replaces the field.
        this.touchController = new TouchController(contentView, touchEventListener);
        this.touchListener = touchEventListener;
    }

    /**
     * remove the current touch listener
     */
    @Override
    public void removeTouchListener() {
        this.touchListener = null;
        // touchController is dereferenced without a null check, so setTouchListener must have run
        // first.
        this.touchController.release();
    }

    @Override
    public void updateSize(View contentView) {
        // Does not call the inherited updateSize; contentView is ignored and viewHeight comes from
        // the web view's current height.
        if (webView != null) {
            viewHeight = webView.getHeight();
        }
        if (brandLogo != null) {
            brandLogo.updateSize(mediaContainerOptimalHeight);
        }
    }

    @Override
    public void setRatio(float ratio) {
        super.setRatio(ratio);
        // The header and footer height is scaled by mDensity before reaching the page, e.g. 96
        // with mDensity 2.0 sends 48.
        webViewProxy.setRatio(ratio, (int) (getHeaderFooterHeight() / mDensity));
    }

    @Override
    public void expand(Animation.AnimationListener listener) {
        // No animation starts here; the page is asked to show the placeholder, and the animation
        // begins when the proxy calls onPlaceholderStartShow.
        requestShowPlaceholder(true);
        expandListener = listener;
    }

    @Override
    public void collapse(Animation.AnimationListener listener) {
        requestHidePlaceholder(true);
        collapseListener = listener;
    }

    public void refreshPlaceholder() {
        // Before readiness, a known no-slot state is reported again and the insert is deferred to
        // onJsReady; afterwards the placeholder is updated if one exists, or inserted otherwise.
        if (!this.jsReady) {
            if (noSlotAvailable) {
                if (layoutListener != null) layoutListener.onError(MelsadexError.NoSlotAvailable);
            }
            pendingInsertPlaceholder = true;
            return;
        }
        if (placeholderInserted) {
            this.webViewProxy.updatePlaceholder((int) (getHeaderFooterHeight() / mDensity));
        } else
            this.webViewProxy.insertPlaceholder();
    }

    public void requestShowPlaceholder(boolean animated) {

        if (!this.jsReady) {
            pendingShowPlaceholder = true;
            return;
        }
        // Animated requests use the expand duration; otherwise 0 shows it at once.
        if (animated) webViewProxy.showPlaceholder(getExpandDuration());
        else webViewProxy.showPlaceholder(0);
    }

    public void requestHidePlaceholder(boolean animated) {
        if (!this.jsReady) return;
        if (animated) webViewProxy.hidePlaceholder(getCollapseDuration());
        else webViewProxy.hidePlaceholder(0);
    }

    public void removePlaceholder() {
        if (!this.jsReady) return;
        this.webViewProxy.removePlaceholder();
    }

    @Override
    public void resetViews(boolean newAd) {
        super.resetViews(newAd);
        ConsoleLog.d(logTag, "resetView");
        videoReadySent = false;
        pendingInsertPlaceholder = false;
        noSlotAvailable = false;
        collapseListener = null;
        expandListener = null;
        // A reset for a new ad leaves the placeholder as it is; any other reset hides it
        // immediately, without animation.
        if (!newAd) {
            requestHidePlaceholder(false);
        }
    }

    @Override
    public void cleanView() {
        super.cleanView();
        removePlaceholder();
        videoReadySent = false;
        pendingInsertPlaceholder = false;
        webViewProxy.clean();
        noSlotAvailable = false;
        pendingShowPlaceholder = false;
        touchListener = null;
        placeholderInserted = false;
        placeholderHeight = 0;
        placeholderWidth = 0;
        placeholderTop = 0;
        placeholderLeft = 0;
        collapseListener = null;
        expandListener = null;

        // The web view is detached from its parent and dropped, so getMelsadexJavascriptInterface
        // returns null afterwards.
        if (webView != null) {
            if (webView.getParent() != null)
                ((ViewGroup) webView.getParent()).removeView(webView);
            webView = null;
        }

        if (touchController != null) {
            touchController.destroy();
            touchController = null;
        }
    }

    @Override
    public void onJsReady() {
        jsReady = true;
        ConsoleLog.d(logTag, "onJsReady");
        // Max height is sent before the deferred insert so the page has its bound first; a pending
        // show is replayed later, in onPlaceholderUpdated.
        updateMaxHeight();
        if (pendingInsertPlaceholder) {
            ConsoleLog.d(logTag, "insertPlaceholder");
            refreshPlaceholder();
        }
    }

    @Override
    public void onPlaceholderUpdated(int left, int top, int width, int height) {
        ConsoleLog.v(logTag, "onPlaceholderUpdated left:" + Integer.toString(left) + " top: " + top + " width: " + width + " height: " + height + " requestShow? " + pendingShowPlaceholder);

        placeholderHeight = height;
        placeholderLeft = left;
        placeholderTop = top;
        placeholderWidth = width;

        // A height of 0 becomes 1, matching the 1-pixel collapsed state that the getHeight() > 1
        // checks elsewhere rely on.
        if (placeholderHeight == 0) {
            placeholderHeight = 1;
        }

        updateGradientWidths();

        // On the first report this view is only added to a container; its position is then applied
        // in onAttachedToWindow from the rectangle stored above.
        if (getParent() == null) {// the view hasn't been added yet
            ConsoleLog.d(logTag, "onPlaceholderUpdated: addView");

            ViewGroup parent = findLayoutContainer(webView);
            if (parent != null) {
                parent.addView(this);
            } else {
                ConsoleLog.e(logTag, "onPlaceholderUpdated: Unable to add Ad View to the layout. Is there any FrameLayout as a parent of the WebView ?");
            }
            requestLayout();
        } else {
            updatePlaceholderLayout(left, top, width, placeholderHeight);
        }

        // A show requested before the placeholder existed is replayed now, using the stored
        // expandListener.
        if (pendingShowPlaceholder) {
            ConsoleLog.d(logTag, "mRequestShowPlaceholderOnInsert");
            pendingShowPlaceholder = false;
            expand(expandListener);
        }
        if (touchListener != null) {
            touchListener.onPositionChanged();
        }

        if (layoutListener != null && !videoReadySent) {
            layoutListener.onLayoutComplete();
            videoReadySent = true;
        }
        // Set last, so later refreshPlaceholder calls update the placeholder instead of inserting
        // another.
        placeholderInserted = true;
    }

    @Override
    public void onScaleChanged() {
    }

    @Override
    public void onPlaceholderStartShow() {
        if (mediaContainer == null) {
            return;
        }
        mediaContainer.setVisibility(View.VISIBLE);
        // A height above 1 means the view is already expanded, so no animation is started.
        if (getHeight() > 1) {
            ConsoleLog.d(logTag, "onPlaceholderStartShow no need to call expand");
            return;
        }
        // The wrapper forwards each event to expandListener and clears it at the end, so a
        // listener serves one expansion.
        super.expand(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (expandListener != null) {
                    expandListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (expandListener != null) {
                    expandListener.onAnimationEnd(animation);
                }
                expandListener = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (expandListener != null) {
                    expandListener.onAnimationRepeat(animation);
                }
            }
        });

    }

    @Override
    public void onPlaceholderStartHide() {
        // A height of 1 or less means the view is already collapsed.
        if (getHeight() <= 1) {
            ConsoleLog.d(logTag, "onPlaceholderStartHide no need to call expand");
            return;
        }
        super.collapse(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (collapseListener != null) {
                    collapseListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (collapseListener != null) {
                    collapseListener.onAnimationEnd(animation);
                }
                collapseListener = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (collapseListener != null) {
                    collapseListener.onAnimationRepeat(animation);
                }
            }
        });
    }

    @Override
    public void onWebViewScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The view is translated by the page's vertical scroll and its left margin set to the
        // horizontal scroll.
        setTranslationY(scrollY);
        MarginLayoutParams layoutParams = getMarginLayoutParams();
        layoutParams.setMargins(scrollX, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        setLayoutParams(layoutParams);
        if (touchListener != null) {
            touchListener.onPositionChanged();
        }
    }

    @Override
    public void onNoSlotAvailable() {
        // The flag lets refreshPlaceholder report the error again if it is called before
        // readiness.
        noSlotAvailable = true;
        if (layoutListener != null) {
            layoutListener.onError(MelsadexError.NoSlotAvailable);
        }
        if (layoutListener != null) {
            layoutListener.onStateSaved(null);
        }
    }

    @Override
    public void onUrlChanged() {
        // Hides the placeholder and detaches this view, so the next onPlaceholderUpdated adds it
        // to a container again.
        resetViews(false);
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
    }

    /**
     * Runs 300 ms later on the calling thread's looper. A forced collapse hides the placeholder at
     * once; otherwise a view taller than 1 pixel is marked for re-showing once the page reports
     * the new placeholder.
     */
    public void scheduleOrientationUpdate() {
        // wait for size change on webview
        final Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConsoleLog.d(logTag, "orientationChanged");
                if (forcedCollapse) {
                    webViewProxy.hidePlaceholder(0);
                } else {
                    if (getHeight() > 1) { // mean that the view already exist
                        pendingShowPlaceholder = true;
                    }

                    updateMaxHeight();
                    // update placeholder layout to best fit screen orientation
                    webViewProxy.updatePlaceholder((int) (getHeaderFooterHeight() / mDensity));
                }
            }
        }, 300);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                //nothing to do

                return false;
            case MotionEvent.ACTION_MOVE:
                // With a touch target, a copy of the move is passed to it with y made relative to
                // the target's top on screen, e.g. rawY 900 and top 200 give 700, and the web view
                // is not scrolled.
                if (configuration != null && touchTarget != null) {
                    MotionEvent e = MotionEvent.obtain(motionEvent);

                    int[] location = new int[2];
                    float delta;
                    touchTarget.getLocationOnScreen(location);

                    delta = e.getRawY() - location[1];
                    e.setLocation(e.getX(), delta);

                    ((ViewGroup) touchTarget).onTouchEvent(e);

                    return false;

                }
                int scrollPart = webView != null ? ((WebView) webView).getScrollY() : 0;

                // dY is measured from the down position, since lastTouchY is not updated on moves,
                // and is clamped so scrollY cannot go below 0, e.g. scrollY 30 with dY -50 scrolls
                // by -30.
                int dY = (int) ((int) this.lastTouchY - motionEvent.getY());
                // scroll bounds detection
                if (scrollPart + dY < 0) {
                    dY = -scrollPart;
                }

                if (webView != null) webView.scrollBy(0, dY);
                return true;
        }
        // Other actions, including ACTION_DOWN, return true so this view keeps receiving the
        // gesture.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every intercepted event is first copied to the touch target with y relative to its top
        // on screen, before the inherited decision is made.
        if (configuration != null && touchTarget != null) {
            MotionEvent e = MotionEvent.obtain((ev));
            int[] location = new int[2];
            float delta;
            touchTarget.getLocationOnScreen(location);

            delta = e.getRawY() - location[1];
            e.setLocation(ev.getX(), delta);
            ((ViewGroup) touchTarget).onTouchEvent(e);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            this.lastTouchY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (webView != null) {
            // The stored top is shifted by the current scroll, e.g. top 400 with scrollY 150
            // places the view at 250.
            updatePlaceholderLayout(placeholderLeft, placeholderTop - webView.getScrollY(), placeholderWidth, placeholderHeight);
        }
    }

    public MelsadexObservableWebView.OnScrollChangedCallback getScrollListener() {
        return this.webViewProxy;
    }

    public MelsadexWebViewClientListener getWebViewClientListener() {
        return this.webViewProxy;
    }

    /**
     * Returns null once cleanView has dropped the web view.
     */
    public MelsadexJavascriptInterface getMelsadexJavascriptInterface() {
        if (webView == null) return null;
        return this.webViewProxy;
    }

    private void updatePlaceholderLayout(int left, int top, int width, int height) {
        // Ignored while forcedCollapse is set. The media container gets the placeholder height
        // minus header and footer, e.g. 300 - 60 = 240.
        if (!forcedCollapse) {
            ConsoleLog.d(logTag, "given : top:" + top + " width:" + width + " height:" + height);
            this.optimalHeight = height;
            mediaContainerOptimalHeight = height;
            getMarginLayoutParams().leftMargin = left;
            getLayoutParams().width = width;

            mediaContainerOptimalHeight -= getHeaderFooterHeight();
            setTranslationY(top);
            // we must init to a specific height to edit the view afterwards
            if (getHeight() == 1 && mediaContainer.getHeight() == 0) {
                setHeight(getHeight(), mediaContainerOptimalHeight);
            }
            requestLayout();
            ConsoleLog.d(logTag, "setViewLayoutParams width: " + width + " height: " + height +
                    " left: " + left + " top: " + top + " mMediaContainerOptimalHeight: " + mediaContainerOptimalHeight +
                    " mOptimalHeight: " + optimalHeight +
                    " getHeight(): " + getHeight());

            if (layoutListener != null) {
                layoutListener.onMediaReady();
            }
        }
    }

    /**
     * fallbackContainer wins whenever child is non-null; otherwise the walk climbs until it finds
     * a FrameLayout or RelativeLayout that is not a ScrollView, which the check must exclude
     * because ScrollView extends FrameLayout, and returns null at the root.
     */
    private ViewGroup findLayoutContainer(ViewGroup child) {
        if (child == null) return null;
        ViewGroup parent = (ViewGroup) child.getParent();
        if (fallbackContainer != null) return fallbackContainer;
        if (parent == null) return null;
        while (!(parent instanceof FrameLayout) && !(parent instanceof RelativeLayout) || parent instanceof ScrollView) {
            if (parent == null || parent.getParent() == null) return null;
            parent = (ViewGroup) parent.getParent();
        }
        return parent;
    }

    private void updateMaxHeight() {
        if (!this.jsReady) return;
        int maxHeight = 0;
        // Uses the touch target's height when set, else the web view's, divided by sizeScale and
        // then mDensity, e.g. 1200 with sizeScale 1.0 and mDensity 2.0 sends 600; with neither
        // view it sends 0.
        if (webView != null && touchTarget == null) {
            maxHeight = (int) ((double) webView.getHeight() / sizeScale);
        } else if (touchTarget != null) {
            maxHeight = (int) ((double) touchTarget.getHeight() / sizeScale);
        }
        this.webViewProxy.setMaxHeight((int) (maxHeight / mDensity));
    }
}
