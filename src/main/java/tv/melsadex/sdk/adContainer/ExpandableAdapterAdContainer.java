/*
 * Wraps a publisher's ListView or RecyclerView so that an ad row is inserted at a configured
 * position, and tracks whether that row is open, opening, closed or closing while the list
 * recycles it. The constructor replaces the list's adapter with a decorating adapter. The
 * callbacks onViewAttached and onStateSaved then set and clear adContentView, attached and
 * mediaParent, which nearly every other method checks before acting. Closing moves state to 3 and
 * then to 2, either at once or when the collapse animation ends. cleanAdContainer removes the
 * listeners and views and drops both the container and the adapter.
 */
package tv.melsadex.sdk.adContainer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContainer.adapter.BaseRecyclerViewAdapter;
import tv.melsadex.sdk.adContainer.adapter.DecoratedRecyclerViewAdapter;
import tv.melsadex.sdk.adContainer.adapter.MelsadexAdapter;
import tv.melsadex.sdk.adContainer.adapter.MelsadexListViewAdapter;
import tv.melsadex.sdk.adContainer.adapter.MelsadexSpanSizeLookup;
import tv.melsadex.sdk.adContent.video.ui.views.VideoViewInterface;
import tv.melsadex.sdk.adContent.views.AdContentView;
import tv.melsadex.sdk.adContent.views.AdapterAdContentView;
import tv.melsadex.sdk.adContent.views.AnimatedAdContentView;
import tv.melsadex.sdk.adContent.views.componentView.CloseButtonView;
import tv.melsadex.sdk.publisher.MelsadexConfiguration;
import tv.melsadex.sdk.util.ApplicationVisibility;
import tv.melsadex.utils.MelsadexError;
import tv.melsadex.utils.MelsadexRes;

public class ExpandableAdapterAdContainer extends FullAdContainer implements View.OnAttachStateChangeListener, AdMovedListener, VideoViewInterface.VideoViewCallback {

    /**
     * Decorating adapter installed over the publisher's own. It is null after cleanAdContainer, so
     * checkSlotAvailability then reports the slot as not ready.
     */
    protected MelsadexAdapter adapter;
    protected ViewGroup container;
    /**
     * The row view currently bound for the ad. It is set in onViewAttached and cleared in
     * onStateSaved, so it is null whenever the row is recycled away.
     */
    protected AdapterAdContentView adContentView;
    protected View mediaParent;
    protected int adPosition;
    /**
     * These three sizes are captured in onStateSaved just before the row view is dropped, so they
     * outlive the recycled view. They are not updated when the view was force-collapsed.
     */
    protected int optimalHeight;
    protected int mediaOptimalHeight;
    protected int savedWidth;
    /**
     * When true, closing skips the collapse animation and updateAdSize keeps the view collapsed
     * whatever the state.
     */
    protected boolean immediateClose;
    // 0: open, 1: opening, 2: closed, 3: closing
    public int state = 2;
    protected ApplicationVisibility visibility;
    public boolean attached = false;
    /**
     * Created once in the constructor so that the same instance can be removed from and re-added
     * to the row's ViewTreeObserver.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Guards setViewListener against registering the touch and layout listeners twice.
     * removeViewListener clears it.
     */
    private boolean viewListenerSet;
    protected int[] location = new int[2];

    /**
     * Only a ListView or a RecyclerView is accepted; anything else throws ClassCastException
     * before any adapter is touched. The list must already have an adapter, because setupAdapter
     * wraps it straight away.
     */
    public ExpandableAdapterAdContainer(Context context, AdContainerCallbacks callbacks, ViewGroup container, MelsadexConfiguration tConf) {
        super(context, callbacks, tConf);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        if (container instanceof ListView || container instanceof RecyclerView) {
            this.container = container;
            this.adPosition = tConf.adPosition;
            setupAdapter(adPosition);
            // Lets onViewDetachedFromWindow react when the whole list leaves the window.
            // cleanAdContainer removes this listener.
            this.container.addOnAttachStateChangeListener(this);
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    onLayoutChanged();
                }
            };
        } else {
            throw new ClassCastException("The view given to Melsadex SDK is not an compatible view for this format");
        }
    }

    @Override
    public String getTypeName() {
        if (container instanceof RecyclerView)
            return "RecyclerView";
        else
            return "ListView";
    }

    /**
     * Wraps the list's existing adapter and installs the wrapper on the list. A missing adapter
     * throws NullPointerException. For a GridLayoutManager the span lookup is wrapped too, a
     * StaggeredGridLayoutManager throws, and any other layout manager is left as it is.
     */
    private void setupAdapter(int adPosition) {
        if (container instanceof ListView) {
            BaseAdapter listAdapter;
            try {
                // A ListView adapter that is not a BaseAdapter fails this cast; the error is
                // logged and then rethrown to the caller.
                listAdapter = (BaseAdapter) ((ListView) container).getAdapter();
            } catch (ClassCastException e) {
                ConsoleLog.e("ExpandableAdapterAdContainer", "The ListView adapter is not compatible with the Melsadex SDK. " +
                        "Please contact support@vendor.example");
                throw e;
            }
            if (listAdapter == null) {
                throw new NullPointerException("The ListView does not have an adapter");
            }
            MelsadexListViewAdapter melsadexListViewAdapter = new MelsadexListViewAdapter(context, listAdapter, (ListView) container);
            adapter = melsadexListViewAdapter;
            ((ListView) container).setAdapter(melsadexListViewAdapter);

        } else if (container instanceof RecyclerView) {
            RecyclerView.Adapter baseRecyclerViewAdapter = ((RecyclerView) container).getAdapter();
            if (baseRecyclerViewAdapter == null) {
                throw new NullPointerException("The RecyclerView does not have an adapter");
            }

            DecoratedRecyclerViewAdapter decoratedRecyclerViewAdapter = new DecoratedRecyclerViewAdapter(this, baseRecyclerViewAdapter);
            adapter = decoratedRecyclerViewAdapter;
            ((RecyclerView) container).setAdapter(decoratedRecyclerViewAdapter);
            RecyclerView.LayoutManager layoutManager =
                    ((RecyclerView) container).getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // The wrapper receives the grid's current lookup together with adPosition, so the
                // existing span logic is passed along rather than discarded.
                MelsadexSpanSizeLookup melsadexSpanSizeLookup = new MelsadexSpanSizeLookup(
                        gridLayoutManager,
                        gridLayoutManager.getSpanSizeLookup(), adPosition);

                gridLayoutManager.setSpanSizeLookup(melsadexSpanSizeLookup);

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                throw new IllegalArgumentException("The StaggeredGridLayoutManager is not compatible with the Melsadex SDK. " +
                        "Please contact support@vendor.example");
            }
        }
        // Only adapters that are BaseRecyclerViewAdapter instances get this container as their
        // AdMovedListener; every adapter gets the container and the position.
        if (adapter instanceof BaseRecyclerViewAdapter) {
            ((BaseRecyclerViewAdapter) adapter).setAdMovedListener(this);
        }
        adapter.setAdContainer(this);
        adapter.setAdPosition(adPosition);
    }

    /**
     * Does nothing until a row view is attached. After that it updates the ad's size for the
     * current state, registers controls only when the ad is open, and creates the screen-lock
     * visibility watcher only if none exists and the configuration enables it.
     */
    public void setView() {
        if (this.adContentView == null) {
            ConsoleLog.d("ExpandableAdapterAdContainer", "setView" + " null layout mState:" + this.state);
            return;
        } else {
            ConsoleLog.d("ExpandableAdapterAdContainer", "setView");
        }
        updateContainer();
        updateAdSize();
        checkRefresh();
        if (state == 0) {
            registerControls();
        }
        // The watcher is created lazily. reset, clean and removeViewListener set it back to null,
        // so a later setView creates a new one.
        if ((visibility == null) && (configuration.screenLockingReceiver)) {
            this.visibility = new ApplicationVisibility(context, new ApplicationVisibility.VisibilityListener() {
                @Override
                public void onUserPresent() {
                    checkRefresh();
                }

                @Override
                public void onScreenOff() {
                    updateContainer();
                }
            });
        }
    }

    /**
     * Marks the ad as no longer inserted and enters the closing state. With immediateClose the
     * close finishes synchronously. Otherwise visibility watching stops when the collapse
     * animation starts, and the close finishes in the animation's end callback.
     */
    @Override
    public void closeAdContainer() {
        if (adContentView == null) {
            return;
        }
        adapter.setAdInserted(false);
        state = 3;

        if (immediateClose) {
            updateContainer();
            if (visibility != null) {
                visibility.unregister();
            }
            onCloseFinished();
        } else {
            adContentView.collapse(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ConsoleLog.d("ExpandableAdapterAdContainer", "closeAdContainer" + " start");
                    updateContainer();
                    if (visibility != null) {
                        visibility.unregister();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ConsoleLog.d("ExpandableAdapterAdContainer", "closeAdContainer" + " end");
                    onCloseFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * If an open started while the collapse was still animating (state 1), the late end callback
     * returns here and leaves the state as it is.
     */
    private void onCloseFinished() {
        if (state == 1) {
            return;
        }
        state = 2;

        if (adContentView != null) {
            adContentView.setCollapsed();
        }

        updateContainer();
    }

    /**
     * Returns to the closed state but keeps the adapter and the container. Clearing slotReached
     * lets the next attach or check report onSlotReached again.
     */
    @Override
    public void resetAdContainer() {
        if (adContentId != null) {
            ConsoleLog.d("ExpandableAdapterAdContainer", "" + "#" + Integer.toString(adContentId) + " " + "resetAdContainer");
        }
        removeViewListener();
        if (adContentView != null) {
            adContentView.resetViews(false);
            adContentView.setCollapsed();
        }
        updateContainer();
        ConsoleLog.d("ExpandableAdapterAdContainer", "resetAdContainer" + " to STATE_CLOSE");
        state = 2;
        if (visibility != null) {
            visibility.unregister();
            visibility = null;
        }
        slotReached = false;
    }

    /**
     * The order matters: removeViewListener runs while adContentView is still set, so the layout
     * listener can be removed from that view's observer before the reference is dropped.
     */
    @Override
    public void cleanAdContainer() {
        super.cleanAdContainer();

        if (adContentId != null) {
            ConsoleLog.d("ExpandableAdapterAdContainer", "" + "#" + Integer.toString(adContentId) + " " + "cleanAdContainer");
        } else {
            ConsoleLog.d("ExpandableAdapterAdContainer", "" + "# null adContentId");
        }
        removeViewListener();
        if (visibility != null) {
            visibility.unregister();
            visibility = null;
        }
        if (container != null) {
            container.removeOnAttachStateChangeListener(this);
            // A failure while removing the view from the list is swallowed, so the rest of the
            // cleanup still runs.
            try {
                if (adContentView != null) {
                    container.removeView(adContentView);
                }
            } catch (Exception e) {

            }
            container = null;
        }
        if (adContentView != null) {
            adContentView.cleanView();
            if (adContentView.getParent() != null) {
                ((ViewGroup) adContentView.getParent()).removeView(adContentView);
            }
            adContentView = null;
        }
        ConsoleLog.d("ExpandableAdapterAdContainer", "cleanAdContainer" + " to STATE_CLOSE");
        state = 2;
        // The adapter is cleaned and both change notifications are sent before it is dropped, so
        // the list can redraw from the wrapper's cleaned state.
        if (adapter != null) {
            adapter.clean();
            adapter.notifyDataSetChangedDelegated();
            adapter.notifyDataSetInvalidatedDelegated();
            adapter = null;
        }
        updateContainer();
    }

    protected void reloadContainer() {
        updateContainer();
    }

    public void onLayoutChanged() {
        updateContainer();
    }

    /**
     * Always returns false, so the reloadContainer branch in checkRefresh runs only if a subclass
     * overrides this method.
     */
    protected boolean needsRefresh() {
        updateContainer();
        return false;
    }

    /**
     * Reports 0 first, then 1 if the adapter holds at least adPosition items, or -1 if it does
     * not. For example, with adPosition 5, five items give 1 and four items give -1.
     */
    @Override
    public void checkSlotAvailability() {
        callbacks.onSlotAvailability(0);
        adReady = adapter != null && adapter.getItemCount() >= adPosition;
        if (adReady) {
            callbacks.onSlotAvailability(1);

            // The slot is reported as reached only once per attach; while the view is not attached
            // the flag is cleared so a later check can report it again.
            if (adContentView != null && attached && !slotReached) {
                slotReached = true;
                callbacks.onSlotReached();
            } else if (adContentView == null || !attached) {
                slotReached = false;
            }
        } else {
            callbacks.onSlotAvailability(-1);
        }
    }

    /**
     * Needs an attached row view. The layout listener is removed before it is added, so the same
     * instance never ends up registered twice on one observer.
     */
    public void setViewListener() {
        if (adContentView == null) {
            return;
        }
        if (viewListenerSet) {
            ConsoleLog.d("ExpandableAdapterAdContainer", "ViewListener already set");
            return;
        }

        ConsoleLog.d("ExpandableAdapterAdContainer", "setViewListener");
        adContentView.setTouchListener(container, this);
        ViewTreeObserver viewTreeObserver = adContentView.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }
        viewListenerSet = true;
    }

    /**
     * Runs only after setViewListener has succeeded. It also drops the screen-lock watcher.
     */
    protected void removeViewListener() {
        if (!viewListenerSet) {
            return;
        }
        ConsoleLog.d("ExpandableAdapterAdContainer", "removeViewListener");
        if (visibility != null) {
            visibility.unregister();
            visibility = null;
        }
        if (adContentView != null) {
            ViewTreeObserver viewTreeObserver = adContentView.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
        viewListenerSet = false;
    }

    /**
     * The size depends on state. In state 0 the size is taken from the container and the view
     * expands. In state 2 the size is updated only when a ratio is known, and the view collapses.
     * States 1 and 3 are left alone while their animation runs.
     */
    protected void updateAdSize() {

        if (adContentView != null) {
            if (adContentView.forcedCollapse || immediateClose) {
                adContentView.setCollapsed();
            } else {
                if (state == 1 || state == 3) {
                    //DO NOT change the size if an animation is on progress
                } else if (state == 0) {
                    adContentView.updateSize(container);
                    adContentView.setExpanded();
                } else {
                    if (adContentView.getRatio() != null) {
                        adContentView.updateSize(container);
                    }
                    adContentView.setCollapsed();
                }
            }
        }
    }

    protected void checkRefresh() {
        if (needsRefresh()) {
            reloadContainer();
        }
        updateContainer();
    }

    /**
     * Called only from setView, after the null check on adContentView. The close button is looked
     * up by its resource name.
     */
    protected void registerControls() {
        ConsoleLog.i("ExpandableAdapterAdContainer", "registerControls");
        CloseButtonView closeButton = (CloseButtonView) adContentView.findViewById(MelsadexRes.getResId(context, "id", "melsadex_close_button"));
        if (closeButton != null) {
            updateContainer();
        }
        adContentView.setControlVisibility(View.VISIBLE);
        setViewListener();
    }

    /**
     * NoSlotAvailable is reported only as an availability of -1; any other error just refreshes
     * the container.
     */
    @Override
    public void onError(MelsadexError error) {

        if (error.equals(MelsadexError.NoSlotAvailable)) {
            callbacks.onSlotAvailability(-1);
        } else {
            updateContainer();
        }
    }

    @Override
    public void onVideoPaused() {

    }

    @Override
    public void onMediaReady() {
        checkRefresh();
    }

    @Override
    public void onLayoutComplete() {
    }

    @Override
    public void onWidthChanged() {
        updateAdSize();
    }

    /**
     * The parent must be an AdapterAdContentView or the cast throws. onSlotReached fires at most
     * once until slotReached is cleared. The row ends up collapsed even if setView expanded it
     * because the state was 0.
     */
    @Override
    public void onViewAttached(View parent) {
        if (!slotReached) {
            slotReached = true;
            callbacks.onSlotReached();
        }
        this.adContentView = (AdapterAdContentView) parent;
        this.attached = true;
        this.mediaParent = (View) adContentView.getMediaContainer().getParent();
        adContentView.setVisibility(View.VISIBLE);
        adContentView.setContainerView(container);
        setView();
        updateContainer();
        String msg = "viewAttached";
        msg += " setCollapsed";
        adContentView.setCollapsed();
        setViewListener();
        ConsoleLog.d("ExpandableAdapterAdContainer", msg);
    }

    /**
     * Acts as the row's detach handler. It saves the sizes and then drops every reference to the
     * view. An animation that is still running cannot finish on a detached view, so opening jumps
     * straight to open and closing jumps straight to closed.
     */
    @Override
    public void onStateSaved(Bundle state) {
        String msg = "viewDetached";

        ConsoleLog.d("ExpandableAdapterAdContainer", msg);

        if (!attached) {
            return;
        }
        if (adContentView != null && !adContentView.forcedCollapse) {
            this.optimalHeight = adContentView.getOptimalHeight();
            this.mediaOptimalHeight = adContentView.getMediaContainerOptimalHeight();
            this.savedWidth = adContentView.getWidth();
        }

        this.adContentView = null;
        this.mediaParent = null;
        this.attached = false;

        removeViewListener();

        switch (this.state) {
            case 0:
                msg += " STATE_OPEN";
                break;

            case 2:
                msg += " STATE_CLOSE";
                break;

            case 1:
                msg += " STATE_OPENING";
                this.state = 0;
                msg += " to STATE_OPEN";
                updateVisibility(false, true);
                break;

            case 3:
                msg += " STATE_CLOSING";
                this.state = 2;
                updateContainer();
                msg += " to STATE_CLOSE";
                break;
        }

        ConsoleLog.d("ExpandableAdapterAdContainer", msg);
    }

    /**
     * While an animation is running, only the container is reloaded; otherwise the full refresh
     * runs.
     */
    @Override
    public void onVideoStateChanged() {

        if (state == 3 || state == 1) {
            reloadContainer();
        } else {
            checkRefresh();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    /**
     * Fires when the whole list leaves the window, not just the ad row.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        updateContainer();
    }

}
