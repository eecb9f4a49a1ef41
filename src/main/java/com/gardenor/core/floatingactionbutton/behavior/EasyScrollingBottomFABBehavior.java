/*
 * Slides its child down out of view when nested vertical scrolling moves one way and back into
 * place when it moves the other, with a 200 ms translationY animation. onLayoutChild records the
 * slide distance, onStartNestedScroll accepts vertical scrolls only, and onNestedScroll ignores
 * events while an animation is still running.
 */
package com.gardenor.core.floatingactionbutton.behavior;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior for a Floating Action Button which slides out / in when
 * the CoordinatorLayout content scrolls down / up.
 */
public class EasyScrollingBottomFABBehavior extends CoordinatorLayout.Behavior {

    private int mViewHeight;
    private ObjectAnimator mAnimator;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int bottomMargin = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
        // Height plus bottom margin, e.g. 56 + 16 = 72 px, moves the child down by itself and the
        // gap beneath it; this is recomputed on each layout.
        mViewHeight = bottomMargin + child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Positive combined dy slides the child down; zero or negative returns it to 0.
        float translationY = dyConsumed + dyUnconsumed > 0 ? (float) mViewHeight : 0;
        mAnimator = ObjectAnimator.ofFloat(child, "translationY", translationY);
        mAnimator.setDuration(200);
        mAnimator.start();
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View directTargetChild, final View target, final int nestedScrollAxes, int type) {
        // Exact equality, so a scroll that reports both axes is refused.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
