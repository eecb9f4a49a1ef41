/*
 * Slides its child view down out of sight when nested content scrolls one way and back when it
 * scrolls the other, by animating the child's translationY inside a CoordinatorLayout. Scroll
 * callbacks from the base class reach handleDirection, which flips the shared hidden flag and
 * animates the child to either mDefaultOffset or mBottomNavHeight + mDefaultOffset. A Snackbar
 * dependency pauses this on non-tablets: onDependentViewChanged turns scrolling off and
 * onDependentViewRemoved turns it back on, while layoutDependsOn pads the snackbar when the child
 * is at rest. Listeners hear of each scroll step and each visibility change, and callers fetch the
 * instance from a view with from().
 */
package com.gardenor.core.ads.scrollup;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.snackbar.Snackbar;

public class ShyOnVerticalScrollingBehavior<V extends View> extends VerticalScrollingBehavior<V> {
    private static final int ANIMATION_DURATION    = 200;
    private static final int ANIMATION_START_DELAY = 0;

    private static final Interpolator INTERPOLATOR = new LinearOutSlowInInterpolator();

    private boolean                  hidden                   = false;
    private ViewPropertyAnimatorCompat mTranslationAnimator;
    private OnVisibilityChangeListener mOnVisibilityChangeListener;

    private int     mSnackbarHeight = -1;
    private OnScrollListener mOnScrollListener;

    /**
     * Inner-class instance so the padding logic can read the outer heights, flags and the cached
     * snackbar height.
     */
    private final ShyOnVerticalScrollingBehavior<V>.BottomNavigationWithSnackbar mWithSnackBarImpl = new BottomNavigationWithSnackbar();
    private final int     mBottomNavHeight;
    private final int     mDefaultOffset;
    private final boolean isShy;
    private final boolean isTablet;

    /**
     * When hidden, the child rests at bottomNavHeight + defaultOffset; for example 56 and 0 give a
     * hidden translationY of 56 and a shown one of 0.
     */
    public ShyOnVerticalScrollingBehavior(int bottomNavHeight, int defaultOffset, boolean isShy, boolean isTablet) {
        mBottomNavHeight = bottomNavHeight;
        mDefaultOffset = defaultOffset;
        this.isShy = isShy;
        this.isTablet = isTablet;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public void setOnVisibilityChangeListener(@Nullable OnVisibilityChangeListener onVisibilityChangeListener) {
        this.mOnVisibilityChangeListener = onVisibilityChangeListener;
    }

    /**
     * mScrollingEnabled is driven by snackbars and gates all scroll handling, including onScroll;
     * mEnabled is set by callers and gates only the hide and show animations.
     */
    private boolean mScrollingEnabled = true;
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Runs for every candidate view, so the padding is applied before the type check;
        // returning true only for a SnackbarLayout makes CoordinatorLayout report that view's
        // changes and removal here.
        mWithSnackBarImpl.updateSnackbar(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        // The snackbar is gone, so scroll-driven hiding resumes.
        updateScrollingForSnackbar(dependency, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    private void updateScrollingForSnackbar(View dependency, boolean enabled) {
        if (!isTablet && dependency instanceof Snackbar.SnackbarLayout) {
            mScrollingEnabled = enabled;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        // A snackbar appearing or moving freezes hiding on non-tablets so the child stays put
        // beneath it.
        updateScrollingForSnackbar(dependency, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection) {
        handleDirection(child, scrollDirection);
    }

    /**
     * Checking hidden first means repeated events in the same direction start no new animation and
     * fire no repeat visibility callback; onScroll still fires even when mEnabled is false.
     */
    private void handleDirection(V child, int scrollDirection) {
        if (mScrollingEnabled) {
            if (mOnScrollListener != null) mOnScrollListener.onScroll();

            if (mEnabled) {
                // -1 reveals the view, 1 hides it
                if (scrollDirection == -1 && hidden) {
                    hidden = false;
                    animateOffset(child, mDefaultOffset);
                    if (mOnVisibilityChangeListener != null) mOnVisibilityChangeListener.onVisibilityChanged(true);
                } else if (scrollDirection == 1 && !hidden) {
                    hidden = true;
                    animateOffset(child, mBottomNavHeight + mDefaultOffset);
                    if (mOnVisibilityChangeListener != null) mOnVisibilityChangeListener.onVisibilityChanged(false);
                }
            }
        }
    }

    /**
     * Unlike handleDirection, this does not notify the visibility listener.
     */
    public void show(V child) {
        hidden = false;
        animateOffset(child, mDefaultOffset);
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection) {
        return true;
    }

    @Override
    public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child, int scrollDirection, int currentOverScroll, int totalOverScroll) {
    }

    /**
     * The animator is cancelled or rebuilt before each start, so a new target replaces any slide
     * still running.
     */
    private void animateOffset(V child, int offset) {
        ensureOrCancelAnimator(child);
        mTranslationAnimator.translationY(offset).start();
    }

    private void ensureOrCancelAnimator(V child) {
        // The animator is rebuilt when none exists yet or when its duration or delay no longer
        // match the constants, for example after other code changed them; otherwise only the
        // running animation is cancelled.
        if (mTranslationAnimator == null || mTranslationAnimator.getDuration() != ANIMATION_DURATION || mTranslationAnimator.getStartDelay() != ANIMATION_START_DELAY) {
            mTranslationAnimator = ViewCompat.animate(child);
            mTranslationAnimator.setDuration(ANIMATION_DURATION);
            mTranslationAnimator.setInterpolator(INTERPOLATOR);
            mTranslationAnimator.setStartDelay(ANIMATION_START_DELAY);
        } else {
            mTranslationAnimator.cancel();
        }
    }

    /**
     * Animates only on a real state change, and no listener is told.
     */
    public void setHidden(V view, boolean hidden) {
        if (!hidden && this.hidden) {
            this.animateOffset(view, this.mDefaultOffset);
        } else if(hidden && !this.hidden){
            this.animateOffset(view, this.mBottomNavHeight + this.mDefaultOffset);
        }
        this.hidden = hidden;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // While disabled, each layout forces the child into the hidden position, but only once,
        // because hidden is then set.
        if (!mEnabled && !hidden) {
            hidden = true;
            animateOffset(child, mBottomNavHeight + mDefaultOffset);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @NonNull
    public static <V extends View> ShyOnVerticalScrollingBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ShyOnVerticalScrollingBehavior<?>)) {
            throw new IllegalArgumentException("The view is not associated with BottomNavigationBehavior");
        }
        //noinspection unchecked
        return (ShyOnVerticalScrollingBehavior<V>) behavior;
    }

    private class BottomNavigationWithSnackbar {

        public void updateSnackbar(CoordinatorLayout parent, View dependency, View child) {
            // Pads the snackbar so it sits above the visible bottom view
            if (!isTablet && isShy && dependency instanceof Snackbar.SnackbarLayout) {
                // -1 means not yet measured; the first snackbar's height is cached and reused for
                // later ones.
                if (mSnackbarHeight == -1) {
                    mSnackbarHeight = dependency.getHeight();
                }

                // Padding is set only while the child sits at translation 0; for example, snackbar
                // 48, nav 56 and default 0 give a bottom padding of 104.
                if (child.getTranslationY() == 0) {
                    int offset = mSnackbarHeight + mBottomNavHeight - mDefaultOffset;
                    dependency.setPadding(dependency.getPaddingLeft(), dependency.getPaddingTop(), dependency.getPaddingRight(), offset);
                }
            }
        }
    }

    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean isVisible);
    }

    public interface OnScrollListener {
        void onScroll();
    }
}
