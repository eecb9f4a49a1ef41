/*
 * Base for behaviors that react to the vertical scrolling of a coordinator's nested scrolling
 * child. It accepts only vertical nested scrolls, turns pre-scroll and fling deltas into a
 * direction, and keeps a running over-scroll total for the subclass.
 */
package com.gardenor.core.ads.scrollup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior that reports the vertical nested scrolls of its coordinator by direction: 1 when the
 * content scrolls towards its end (the finger goes up), -1 when it goes back towards its start.
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * 0 until the first over-scroll, so that first one always resets the total.
     */
    private int mOverScrollDirection;
    private int mTotalOverScroll;

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning false for horizontal-only scrolls means no later nested callbacks come for
        // them.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A zero dy has no direction and is not passed on.
        if (dy != 0) {
            onDirectionNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, dy > 0 ? 1 : -1);
        }
    }

    /**
     * Scrolls the content could not take, past its end or its start; the total restarts when the
     * direction changes.
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (dyUnconsumed != 0) {
            int direction = dyUnconsumed > 0 ? 1 : -1;
            if (direction != mOverScrollDirection) {
                mOverScrollDirection = direction;
                mTotalOverScroll = 0;
            }
            // The total keeps its sign. An unconsumed dy of 10 then 5 gives 15; a following -3
            // flips the direction, resets the total and gives -3.
            mTotalOverScroll += dyUnconsumed;
            onNestedVerticalOverScroll(coordinatorLayout, child, direction, dyUnconsumed, mTotalOverScroll);
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // A velocity of 0 counts as -1; the subclass's result tells the coordinator whether it
        // took the fling.
        return onNestedDirectionFling(coordinatorLayout, child, target, velocityX, velocityY, velocityY > 0 ? 1 : -1);
    }

    public abstract void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection);

    public abstract void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child, int scrollDirection, int currentOverScroll, int totalOverScroll);

    protected abstract boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection);
}
