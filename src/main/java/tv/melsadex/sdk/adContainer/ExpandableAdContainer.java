/*
 * Abstract container that finds the scrolling host of the ad view (ScrollView, NestedScrollView or
 * WebView), builds the matching AnimatedAdContentView, and drives its expand and collapse state
 * and its slot notifications. The constructor detects the host and creates the content view in its
 * collapsed state. onViewAttached calls setViewListener, which reports slot status and installs
 * touch, layout and optional screen-lock listeners; removeViewListener undoes this, and the
 * listening flag keeps both from running twice. Scroll and screen events feed checkSlotReached,
 * which fires onSlotReached at most once until reset or clean. The expanded and collapsing flags
 * decide how size and layout changes are applied.
 */
package tv.melsadex.sdk.adContainer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContent.video.ui.views.VideoViewInterface;
import tv.melsadex.sdk.adContent.views.AnimatedAdContentView;
import tv.melsadex.sdk.adContent.views.NestedScrollViewAdContentView;
import tv.melsadex.sdk.adContent.views.ScrollViewAdContentView;
import tv.melsadex.sdk.adContent.views.WebViewAdContentView;
import tv.melsadex.sdk.publisher.MelsadexConfiguration;
import tv.melsadex.sdk.util.ApplicationVisibility;
import tv.melsadex.sdk.util.VisibilityChecker;
import tv.melsadex.utils.MelsadexError;

/**
 * The ExpandableAdContainer displays an ad content that can expand and collapse inside a ScrollView,
 * a NestedScrollView or a WebView.
 *
 * @see tv.melsadex.sdk.adContent.video.ui.views.VideoViewInterface.VideoViewCallback
 */
public abstract class ExpandableAdContainer extends FullAdContainer implements VideoViewInterface.VideoViewCallback {
    private static String TAG = ExpandableAdContainer.class.getSimpleName();
    protected WebViewClient _webViewClient;
    // Track the display state of the ad
    protected boolean expanded;
    /**
     * True from the start of an animated collapse until its end; refreshSize makes no change while
     * it is set.
     */
    protected boolean collapsing;
    protected AnimatedAdContentView adContentView;
    protected AdContainerType containerType;
    protected boolean viewReady;
    protected Bundle savedState;
    protected ApplicationVisibility visibility;
    protected ScrollView scrollView;
    protected NestedScrollView nestedScrollView;

    public ViewGroup primaryExpandableView;
    public ViewGroup secondaryExpandableView;

    protected View mediaParent;
    protected int[] screenLocation = new int[2];
    protected Rect visibleRect = new Rect();
    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private WebView webView;

    private boolean attached;
    /**
     * Guards setViewListener and removeViewListener, so listeners are never added twice or removed
     * when absent.
     */
    private boolean listening;

    public ExpandableAdContainer(Context context, AdContainerCallbacks parentRenderer, ViewGroup adView,
                                 MelsadexConfiguration configuration,
                                 WebViewClient viewClient, ViewGroup primaryExpandableView, ViewGroup secondaryExpandableView) {
        super(context, parentRenderer, configuration);

        // Both fields belong to the base class and are cleared by clean.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.primaryExpandableView = primaryExpandableView;
        this.secondaryExpandableView = secondaryExpandableView;

        expanded = false;
        collapsing = false;
        _webViewClient = viewClient;

        // setupAdContent must leave adContentView non-null, since the next line uses it right
        // away.
        setupAdContent(adView, configuration, primaryExpandableView, secondaryExpandableView);
        adContentView.setCollapsed();

        // A single instance is kept, because removeOnGlobalLayoutListener needs the same object
        // that was added.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        };
    }

    /**
     * Finds the host, creates the content view type that matches it, then caps its height from the
     * configuration.
     */
    protected void setupAdContent(ViewGroup adView, MelsadexConfiguration configuration, ViewGroup primaryExpandableView, ViewGroup secondaryExpandableView) {
        // A view that is not a FrameLayout, such as a WebView, must be the host itself; otherwise
        // setup returns with no content view.
        if (!(adView instanceof FrameLayout)) {
            if (!detectContainerType(adView)) {
                // The exception is only printed, not thrown.
                new RuntimeException("The view given to Melsadex SDK is not compatible with the container type. Unable to find a ScrollView").printStackTrace();
                return;
            }
        } else if (adView instanceof ScrollView) {
            // ScrollView extends FrameLayout, so a ScrollView ad view lands here and is tested
            // itself first. Each pass then moves up one level before testing, so the first
            // ancestor tested is the parent's parent, and the loop ends at a match or at the root.
            if (!detectContainerType(adView)) {
                ViewParent viewParent = adView.getParent();
                do {
                    if (viewParent.getParent() != null) {
                        viewParent = viewParent.getParent();
                    } else {
                        break;
                    }
                } while (!detectContainerType(viewParent));
            }
        } else {
            // The loop checks the direct parent first, then climbs one level at a time.
            ViewParent viewParent = adView.getParent();
            // If no ancestor matches, the loop stops at the root with containerType unchanged.
            while (!detectContainerType(viewParent)) {
                if (viewParent.getParent() != null) {
                    viewParent = viewParent.getParent();
                } else {
                    break;
                }
            }
        }

        // Scroll hosts mark the slot available at once, while a WebView slot waits for
        // onViewReady.
        switch (containerType) {
            case WebView:
                try {
                    adContentView = new WebViewAdContentView(context);
                    ((WebViewAdContentView) adContentView).attachWebView(webView, configuration, _webViewClient, primaryExpandableView, secondaryExpandableView);
                    adContentView.setMaxHeight(configuration.maxHeight);
                    adContentView.setViewHierarchy();
                } catch (ClassCastException e) {
                    ConsoleLog.e(TAG, "Unable to get WebView from the viewGroup given", e);
                }
                break;
            case ScrollView:
                try {
                    adContentView = new ScrollViewAdContentView(context);
                    ((ScrollViewAdContentView) adContentView).attachToScrollView(adView, scrollView);
                    adContentView.setMaxHeight(configuration.maxHeight);
                    adContentView.setViewHierarchy();
                    slotAvailable = true;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;
            case NestedScrollView:
                try {
                    adContentView = new NestedScrollViewAdContentView(context);
                    ((NestedScrollViewAdContentView) adContentView).attachToNestedScrollView(adView, nestedScrollView);
                    adContentView.setMaxHeight(configuration.maxHeight);
                    adContentView.setViewHierarchy();
                    slotAvailable = true;
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;
            default:
                new ClassCastException("The view given to Melsadex SDK is not compatible with the container type").printStackTrace();
        }

        if (adContentView != null) {
            mediaParent = (View) adContentView.getMediaContainer().getParent();
        }
    }

    /**
     * Tests ScrollView, then WebView, then NestedScrollView, and stores the match in both
     * containerType and the matching host field. A false result leaves all of them untouched.
     */
    protected boolean detectContainerType(ViewParent parent) {
        if (parent instanceof ScrollView) {
            containerType = AdContainerType.ScrollView;
            scrollView = (ScrollView) parent;
        } else if (parent instanceof WebView) {
            containerType = AdContainerType.WebView;
            webView = (WebView) parent;
        } else if (parent instanceof NestedScrollView) {
            containerType = AdContainerType.NestedScrollView;
            nestedScrollView = (NestedScrollView) parent;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public String getType() {
        // Returns the enum constant's name, for example "WebView".
        return containerType.toString();
    }

    @Override
    public void setViewListener() {
        if (listening) {
            return;
        }

        // Status 0 is sent on every first registration. Scroll hosts then get 1 at the end, while
        // a WebView usually gets 1 later from onViewReady.
        callbacks.onSlotAvailability(0);
        ConsoleLog.d(TAG, "setViewListener #" + contentId);
        switch (containerType) {
            case WebView:
                // Only the WebView host also listens for layout updates, which reach
                // onLayoutUpdate, and refreshes its placeholder.
                adContentView.setTouchListener(webView, this);
                adContentView.setLayoutListener(this, false);
                ((WebViewAdContentView) adContentView).refreshPlaceholder();
                break;
            case ScrollView:
                adContentView.setTouchListener(scrollView, this);
                break;
            case NestedScrollView:
                adContentView.setTouchListener(nestedScrollView, this);
                break;
            default:
                ConsoleLog.e(TAG, "Unable to listen for view event! Error : not managed AdContainerType");
        }

        // A new receiver is made each time listening starts. Returning to the device re-checks the
        // slot.
        if (configuration.screenLockingReceiver) {
            visibility = new ApplicationVisibility(context, new ApplicationVisibility.VisibilityListener() {
                @Override
                public void onUserPresent() {
                    checkSlotReached();
                }

                @Override
                public void onScreenOff() {
                    getAdContent();
                }
            });
        }

        // Observe layout changes of the ad view
        ViewTreeObserver vto = adContentView.getViewTreeObserver();
        // Adding to an observer that is no longer alive throws, so a dead one is skipped.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(layoutListener);
        }
        listening = true;
        if (slotAvailable) {
            callbacks.onSlotAvailability(1);
        }
    }

    protected void removeViewListener() {
        if (!listening) {
            return;
        }
        ConsoleLog.d(TAG, "removeViewListener");
        switch (containerType) {
            case WebView:
                adContentView.removeTouchListener();
                break;
            case ScrollView:
                adContentView.removeTouchListener();
                break;
            case NestedScrollView:
                adContentView.removeTouchListener();
                break;
            default:
                ConsoleLog.d(TAG, "Did you forget to remove the AdContainerType (" + containerType + ") view touch listener?");
        }
        if (visibility != null) {
            visibility.unregister();
        }
        // Fetches the view's current observer and removes the same layoutListener instance that
        // was added.
        adContentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listening = false;
    }

    /**
     * Update the ad view size according to its expanded or collapsed state,
     * unless a collapse is running.
     */
    protected void refreshSize() {
        if (!collapsing) {
            // A forced collapse wins over the expanded flag. Both other paths recompute the size
            // before applying the state.
            if (adContentView.forcedCollapse) {
                adContentView.setCollapsed();
            } else {
                if (expanded) {
                    adContentView.updateSize(null);
                    adContentView.setExpanded();
                } else {
                    adContentView.updateSize(null);
                    adContentView.setCollapsed();
                }
            }
        }
    }

    public AnimatedAdContentView getAdContentView() {
        return adContentView;
    }

    /**
     * Expand the ad view to its full size, with an animation; collapse closes it again
     */
    public void expand(Animation.AnimationListener animationListener) {
        // Set before the animation starts, so layout passes during the animation already treat the
        // view as expanded.
        expanded = true;
        adContentView.expand(animationListener);
    }

    /**
     * Collapse the ad view, with an animation unless the collapse is forced
     */
    @Override
    public void collapse() {
        // A forced collapse needs no animation and leaves both flags as they are.
        if (adContentView.forcedCollapse) {
            getAdContent();
            getAdContent();
        } else {
            // Blocks refreshSize until onAnimationEnd clears collapsing and expanded together.
            collapsing = true;
            adContentView.collapse(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    getAdContent();
                    if (visibility != null) {
                        visibility.unregister();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    expanded = false;
                    collapsing = false;
                    getAdContent();
                }
            });
        }
    }

    @Override
    public void reset() {

        // Unlike clean, reset keeps the content view and host, so the container can be attached
        // and listened to again.
        if (contentId != null) {
            ConsoleLog.d(TAG, "#" + Integer.toString(contentId) + " resetAdContainer");
        }
        removeViewListener();
        adContentView.resetViews(false);

        adContentView.setCollapsed();
        getAdContent();

        // Only a WebView gets slotAvailable set again, in onViewReady. For scroll hosts it is set
        // only during setup, so clearing it here would lose it.
        if (containerType == AdContainerType.WebView) {
            slotAvailable = false;
        }
        // Cleared so that onSlotReached can fire again for the next ad.
        slotReached = false;

        expanded = false;
        collapsing = false;

        if (visibility != null) {
            visibility.unregister();
        }
    }

    @Override
    public void clean() {
        // Drops context, callbacks and configuration first; removeViewListener below does not need
        // them. Afterwards adContentView is null, so reset, expand and collapse can no longer be
        // called.
        super.clean();
        if (contentId != null) {
            ConsoleLog.d(TAG, "#" + Integer.toString(contentId) + " cleanAdContainer");
        } else {
            ConsoleLog.d(TAG, "# cleanAdContainer null adContentId");
        }
        removeViewListener();
        adContentView.cleanView();
        adContentView = null;
        mediaParent = null;
        layoutListener = null;
        slotReached = false;
        slotAvailable = false;
        expanded = false;
        collapsing = false;
        scrollView = null;
        webView = null;
        if (visibility != null) {
            visibility.unregister();
        }
        getAdContent();
    }

    /**
     * Called on global layout changes of the ad view.
     */
    public void onLayoutChanged() {
        // The check covers layout passes that arrive after clean has dropped the content view.
        if (adContentView != null) {
            // A collapsed view of valid size skips onLayoutChange. A forced collapse, an expanded
            // view or an invalid size all pass it on.
            if (adContentView.forcedCollapse || expanded || !adContentView.isSizeValid()) {
                adContentView.onLayoutChange();
            }

            if (expanded || !adContentView.isSizeValid()) {
                if (adContentView.forcedCollapse) {
                    adContentView.setCollapsed();
                } else {
                    if (!collapsing) {
                        getAdContent();
                    }
                }
            }
        }
    }

    /**
     * @return If the ad is visible enough to continue.
     */
    public boolean isVisibleEnough(int threshold, boolean checkWindowFocus) {
        if (adContentView == null) {
            return false;
        }
        if (adContentView.forcedCollapse) {
            return false;
        }

        final int MIN_VISIBLE_HEIGHT = 50;

        // Without checkWindowFocus the result is always false.
        if (checkWindowFocus) {
            if (mediaHeight == 0) {
                getAdContent();
                // Computed once from the width; for example, a width of 1080 gives 1080 /
                // 1.777777778 ≈ 607.5, truncated to 607.
                mediaHeight = (int) (adContentView.getWidth() / 1.777777778f);
            } else {
                getAdContent();
            }
            getAdContent();
            // The result is compared with MIN_VISIBLE_HEIGHT, so a value of 50 or more counts as
            // visible enough.
            int visibility = VisibilityChecker.getVisibilityPercentage(adContentView);
            return visibility >= MIN_VISIBLE_HEIGHT;
        } else {
            getAdContent();
            return false;
        }
    }

    protected void checkSlotReached() {
        if (adContentView == null) {
            return;
        }
        getAdContent();
        // The slotReached flag limits the callback to one call until reset or clean clear it.
        if (isVisibleEnough(0, true) && !slotReached) {
            slotReached = true;
            callbacks.onSlotReached();
        }
        getAdContent();
    }


    /*
     * View callbacks
     */

    @Override
    public void onClick() {
        ConsoleLog.i(TAG, "onClick");
    }

    @Override
    public void onScroll() {
        checkSlotReached();
    }

    @Override
    public void onScrollEnd() {
        if (containerType == AdContainerType.WebView) {
            // The check runs 50 ms later on the calling thread's looper. Scroll hosts rely on
            // onScroll alone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkSlotReached();
                }
            }, 50);
        }
    }

    /**
     * In a WebView, refresh the size of the ad view.
     */
    @Override
    public void onLayoutUpdate() {
        if (containerType == AdContainerType.WebView) {
            refreshSize();
        }
    }

    @Override
    public void onError(MelsadexError melsadexError) {
        // Only NoSlotAvailable is reported to the callbacks, as status -1.
        if (melsadexError.equals(MelsadexError.NoSlotAvailable)) {
            callbacks.onSlotAvailability(-1);
        } else {
            getAdContent();
        }
    }

    @Override
    public void onViewAttached(View view) {
        // Repeated attaches are harmless, because setViewListener returns early while listening.
        attached = true;
        setViewListener();
    }


    @Override
    public void onStateSaved(Bundle bundle) {
        // Stores the bundle and detaches every listener, including the screen-lock receiver, until
        // the view is attached again.
        attached = false;
        savedState = bundle;
        removeViewListener();
        getAdContent();
        getAdContent();
        if (visibility != null) {
            visibility.unregister();
        }
    }

    @Override
    public void onViewReady() {
        ConsoleLog.d(TAG, "viewReady");
        viewReady = true;
        getAdContent();
        if (containerType == AdContainerType.WebView) {
            // The guard reports status 1 only once per WebView slot; reset clears slotAvailable so
            // that the next ready view reports again.
            if (!slotAvailable) {
                slotAvailable = true;
                callbacks.onSlotAvailability(1);
            }
        }
    }


}
