/*
 * Swaps a delegate's progress bar and its content views, either with a cross-fade or at once.
 * startLoading and stopLoading only decide which group is hidden and which is shown, then call the
 * delegate's fadeViews, which in EasyLoadingFragment calls back into fadeViews here. The animated
 * path fades the hidden group to alpha 0 and then the shown group to 1, sets hidden views GONE at
 * the end, and keeps the running animation per delegate so that a new swap cancels the previous
 * one.
 */
package com.gardenor.core.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Utilities for loading domino effect.
 */
public final class LoadingUtil {

    private LoadingUtil() {
    }

    /**
     * Weak keys, so an entry does not keep its delegate alive; an animator is stored when it
     * starts and removed when it ends or is cancelled.
     */
    private static final Map<EasyLoadingDelegate, Animator> FADE_ANIMATORS = new WeakHashMap<>();

    public static void startLoading(final EasyLoadingDelegate delegate, final boolean shouldFadeViews) {
        // Hides the content and shows only the progress bar; stopLoading passes the same two
        // arrays in swapped order.
        delegate.fadeViews(shouldFadeViews, delegate.viewsToHideDuringLoading(), new View[]{delegate.getProgressBar()});
    }

    public static void stopLoading(final EasyLoadingDelegate delegate, final boolean shouldFadeViews) {
        delegate.fadeViews(shouldFadeViews, new View[]{delegate.getProgressBar()}, delegate.viewsToHideDuringLoading());
    }

    private static AnimatorSet getAlphaAnimatorSet(View[] views, float alpha) {
        AnimatorSet set = new AnimatorSet();
        // The first non-null view's animator anchors the builder and the others play with it; an
        // empty or all-null array gives a set with no children.
        AnimatorSet.Builder builder = null;
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha);
            if (builder == null) {
                builder = set.play(objectAnimator);
            } else {
                builder.with(objectAnimator);
            }
        }
        // A duration set on an AnimatorSet applies to each child, so every fade lasts 200 ms.
        set.setDuration(200);
        return set;
    }

    public static void fadeViews(final EasyLoadingDelegate delegate, final boolean makeViewsAppear, final View[] viewsToHide, final View[] viewsToShow) {
        if (makeViewsAppear) {
            AnimatorSet fadeOutAnimation = getAlphaAnimatorSet(viewsToHide, 0);
            AnimatorSet fadeInAnimation = getAlphaAnimatorSet(viewsToShow, 1);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(fadeOutAnimation, fadeInAnimation);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Shown views are made visible at alpha 0 when the sequence starts, so they
                    // rise from transparent instead of appearing at their old alpha.
                    FADE_ANIMATORS.put(delegate, animation);
                    for (View view : viewsToShow) {
                        if (view == null) {
                            continue;
                        }
                        view.setAlpha(0);
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    FADE_ANIMATORS.remove(delegate);
                    // Views go GONE only after the whole sequence, and onAnimationEnd also runs
                    // after a cancel, so a cancelled swap still hides its views.
                    for (View viewToHide : viewsToHide) {
                        if (viewToHide == null) {
                            continue;
                        }
                        viewToHide.setVisibility(View.GONE);
                    }
                }
            });
            // A swap still running for the same delegate is cancelled first, so the old set stops
            // driving the views before the new one starts.
            Animator currentFadeAnimation = FADE_ANIMATORS.get(delegate);
            if (currentFadeAnimation != null && currentFadeAnimation.isRunning()) {
                currentFadeAnimation.cancel();
                FADE_ANIMATORS.remove(delegate);
            }
            animatorSet.start();
        } else {
            // Without animation, hidden views go GONE at once and shown views get alpha 1, which
            // undoes an alpha of 0 left by an earlier fade.
            for (View viewToHide : viewsToHide) {
                if (viewToHide == null) {
                    continue;
                }
                viewToHide.setVisibility(View.GONE);
            }
            for (View viewToShow : viewsToShow) {
                if (viewToShow == null) {
                    continue;
                }
                viewToShow.setAlpha(1);
                viewToShow.setVisibility(View.VISIBLE);
            }
        }
    }
}
