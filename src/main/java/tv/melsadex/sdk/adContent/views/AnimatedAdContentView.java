/*
 * Adds collapse and expand to AdContentView. setCollapsed and setExpanded apply a 1 px or the
 * optimal height through setHeight at once. The animated variants change the layout height frame
 * by frame between 1 and optimalHeight, and are started through a main-looper Handler.
 * setViewHierarchy inflates the ad layout into this view and must run before expand or collapse,
 * which use the media container. Ratio and orientation changes recompute the sizes, and width
 * changes are reported to the layout listener.
 */
package tv.melsadex.sdk.adContent.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.utils.MelsadexRes;

public abstract class AnimatedAdContentView extends AdContentView {

    // Collapse / Expand animation
    protected int expandDuration = 1; // Value of 0 prevent animation from running
    /**
     * Collapse duration in milliseconds.
     */
    protected int collapseDuration = 500;
    // true once the ad view hierarchy has been inflated
    protected boolean hierarchyInflated = false;
    // Visibility applied while the view is collapsed
    protected int collapsedVisibility = View.INVISIBLE;
    /**
     * Separate from the superclass field of the same name. This one tracks onSizeChanged only.
     */
    private int lastWidth;
    /**
     * Starts at 0, which matches neither portrait nor landscape, so the first onLayoutChange
     * always counts as an orientation change.
     */
    private int lastOrientation;

    public AnimatedAdContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimatedAdContentView(Context context) {
        this(context, null);
    }

    public AnimatedAdContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setViewHierarchy() {
        setVisibility(collapsedVisibility);
        setKeepScreenOn(true);
        // Inflating with this as the parent attaches the layout's children to this view and
        // returns this view as root.
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(MelsadexRes.getResId(getContext(), "layout", "melsadex_ad_view"), this);
        mediaContainer = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_VideoContainerFrameLayout"));
        setControlViews(root);
        requestLayout();
        hierarchyInflated = true;
    }

    @Override
    public void setFullScreenViewHierarchy() {
        // Do nothing, not needed in this View
        ConsoleLog.e("AnimatedNativeVideoLay", "setFullScreenViewHierarchy is not implemented for this layout");
    }

    @Override
    public void onLayoutChange() {
        super.onLayoutChange();
        if (lastOrientation != getOrientation()) {
            lastOrientation = getOrientation();
            if (ratio != null) {
                // Ratios below 0.95 are taller than wide. A 9:16 ad (0.5625) in landscape sets
                // forcedCollapse, while a 16:9 ad does not.
                forcedCollapse = (ratio < 0.95f && (lastOrientation == Configuration.ORIENTATION_LANDSCAPE));
                updateSize(null);
            }
        }
    }

    /**
     * set view Collapsed without animation
     */
    public void setCollapsed() {
        setVisibility(collapsedVisibility);
        setKeepScreenOn(false);
        // Uses 1 rather than 0 because setHeight ignores a non-positive own height and aborts when
        // both heights are zero.
        super.setHeight(1, mediaContainerOptimalHeight);
    }

    /**
     * set view Expanded without animation
     */
    public void setExpanded() {
        setKeepScreenOn(true);
        setVisibility(View.VISIBLE);
        super.setHeight(optimalHeight, mediaContainerOptimalHeight);
    }

    /**
     * set view Expanded
     */
    public void expand(final Animation.AnimationListener animationListener) {
        setVisibility(VISIBLE);
        final boolean shouldHideMediaOnExpand = shouldHideMediaOnExpand();
        if (shouldHideMediaOnExpand) {
            mediaContainer.setVisibility(View.INVISIBLE);
        }
        else {
            mediaContainer.setVisibility(View.VISIBLE);
        }

        final Animation animation = new Animation() {
            int currentHeight = 1;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows from 1 to optimalHeight. For example, with 600 at half time the height is
                // 300; frames that round to 0 are held at 1.
                currentHeight = (int) (optimalHeight * interpolatedTime);
                if (currentHeight <= 0) {
                    currentHeight = 1;
                }
                getLayoutParams().height = currentHeight;
                // Shows the media on the first applied frame, once the view has started growing.
                if (shouldHideMediaOnExpand && !mediaContainer.isShown()) {
                    mediaContainer.setVisibility(View.VISIBLE);
                }
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(expandDuration);
        animation.setAnimationListener(animationListener);
        // Starting the animation from a main-looper post keeps it on the UI thread.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                startAnimation(animation);
            }
        });
        View rootView = getRootView();
        if (rootView != null) {
            rootView.invalidate();
        }
    }

    /**
     * set view collapsed
     */
    public void collapse(final Animation.AnimationListener animationListener) {
        setControlVisibility(INVISIBLE);
        final Animation animation = new Animation() {
            int currentHeight = 1;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Shrinks from optimalHeight toward 1. For example, with 600 at a quarter of the
                // time the height is 450.
                currentHeight = optimalHeight - (int) (optimalHeight * interpolatedTime);
                if (currentHeight <= 0) {
                    currentHeight = 1;
                }

                // On the final frame, the media container is hidden in addition to setting the
                // last height.
                if (interpolatedTime == 1.0f) {
                    getLayoutParams().height = currentHeight;
                    if (mediaContainer != null) {
                        mediaContainer.setVisibility(View.INVISIBLE);
                    }
                }
                else {
                    getLayoutParams().height = currentHeight;
                    requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(collapseDuration);
        animation.setAnimationListener(animationListener);
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                startAnimation(animation);
            }
        });

    }

    @Override
    public void updateSize(View container) {
        super.updateSize(container);
    }

    @Override
    public void setRatio(float ratio) {
        super.setRatio(ratio);
        updateSize(null);
        // Heights are re-applied only when no animation is running and the view is taller than the
        // 1 px collapsed height, so a collapsed view stays collapsed.
        if (getAnimation() == null && getHeight() > 1) {
            setHeight(optimalHeight, mediaContainerOptimalHeight);
        }
    }

    public boolean isSizeValid() {
        // A zero media height is accepted, but the whole view needs a positive height.
        return mediaContainerOptimalHeight >= 0 && optimalHeight > 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Compares with the current width, so the listener hears once for each distinct width.
        int newWidth = getWidth();
        if (lastWidth != newWidth) {
            lastWidth = getWidth();
            if (layoutListener != null) {
                layoutListener.onWidthChanged();
            }
        }
    }

    @Override
    public void resetViews(boolean isNewAdFromInAppAdSelection) {
        super.resetViews(isNewAdFromInAppAdSelection);

        if (getAnimation() != null) {
            // Swaps in a listener so the interrupted animation leaves the view in the collapsed
            // state when it ends.
            getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setCollapsed();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clearAnimation();
        }
    }

    @Override
    public void cleanView() {
        super.cleanView();
        // The references it tracked were dropped by cleanView, so setViewHierarchy is needed
        // again.
        hierarchyInflated = false;
    }

    private void setExpandDuration(int duration) {
        if (duration < 0) {
            return;
        }

        expandDuration = duration;
        expandDuration = (duration == 0) ? 1 : duration;
    }

    public int getExpandDuration() {
        return expandDuration;
    }

    private void setCollapseDuration(int duration) {
        if (duration < 0) {
            return;
        }

        collapseDuration = duration;
        collapseDuration = (duration == 0) ? 1 : duration;
    }

    public int getCollapseDuration() {
        return collapseDuration;
    }

    /**
     * Default keeps the media visible during expand; AdapterAdContentView returns true.
     */
    protected boolean shouldHideMediaOnExpand() {
        return false;
    }
}
