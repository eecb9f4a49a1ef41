/*
 * Provides view animations: a circular reveal that floods a background with a new color, and a pop
 * effect that scales and fades a view in or out with an overshoot. The reveal draws on an overlay
 * view placed over the background. The overlay takes the new color and is revealed; when the
 * reveal ends or is cancelled, the background itself takes the color and the overlay is hidden
 * again, ready for the next change.
 */
package com.gardenor.ccgsocle.utils.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;

public class AnimationsUtil {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void animateBGColorChange(View sideList,
                                            final View backgroundView,
                                            final View bgOverlay, final int newColor) {

        // The reveal is centered on the middle of sideList. The half width is integer-divided
        // before being added to its x; for example, x 100 and width 201 give cx 200. The circle
        // grows from 0 to the background's width in pixels.
        int cx = (int) (ViewCompat.getX(sideList) + sideList.getMeasuredWidth() / 2);
        int cy = sideList.getMeasuredHeight() / 2;
        int radius = backgroundView.getWidth();

        // Clears any old view animations on both views before a new reveal starts.
        backgroundView.clearAnimation();
        bgOverlay.clearAnimation();

        // A detached overlay gets no reveal, so the color is applied straight to the background
        // with no animation.
        if (!bgOverlay.isAttachedToWindow()) {
            backgroundView.setBackgroundColor(newColor);
            return;
        }
        Animator anim = ViewAnimationUtils.createCircularReveal(bgOverlay, cx, cy, 0, radius);

        if (anim != null) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel share the same cleanup, so an interrupted reveal still leaves
                    // the background in the new color.
                    onCancel();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onCancel();
                }

                private void onCancel() {
                    backgroundView.setBackgroundColor(newColor);
                    bgOverlay.setVisibility(View.INVISIBLE);
                    // Resets alpha to 1 so the overlay is fully opaque the next time it is
                    // revealed.
                    ViewCompat.setAlpha(bgOverlay, 1);
                }
            });

            anim.start();
        }
        // Colors and shows the overlay right after start(); the reveal clips it, so only the
        // growing circle shows the new color.
        bgOverlay.setBackgroundColor(newColor);
        bgOverlay.setVisibility(View.VISIBLE);
    }

    public static void popAnim(View v, int delay, int duration) {
        if (v != null) {
            // Starting from alpha 0 and scale 0 makes the view pop in. The ViewPropertyAnimator
            // starts on its own after the delay in milliseconds, with no start() call.
            v.setAlpha(0);
            v.setScaleX(0);
            v.setScaleY(0);
            v.animate()
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .setStartDelay(delay)
                    .setDuration(duration)
                    .setInterpolator(
                            AnimationUtils.loadInterpolator(v.getContext(), android.R.interpolator.overshoot)
                    );
        }
    }

    public static void popAnim(final int visibility, final View v, int delay, int duration) {
        if (v != null) {
            if (visibility == View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
                v.setAlpha(0);
                v.setScaleX(0);
                v.setScaleY(0);
                // Clears any listener left by an earlier hide, whose end callback would otherwise
                // set the view GONE after this show.
                v.animate()
                        .alpha(1)
                        .scaleX(1)
                        .scaleY(1)
                        .setStartDelay(delay)
                        .setDuration(duration)
                        .setInterpolator(
                                AnimationUtils.loadInterpolator(v.getContext(), android.R.interpolator.overshoot)
                        ).setListener(null);
            } else {

                // Any value other than VISIBLE, INVISIBLE included, runs the hide and leaves the
                // view GONE.
                v.setAlpha(1);
                v.setScaleX(1);
                v.setScaleY(1);
                v.animate()
                        .alpha(0)
                        .scaleX(0)
                        .scaleY(0)
                        .setStartDelay(delay)
                        .setDuration(duration)
                        .setInterpolator(
                                AnimationUtils.loadInterpolator(v.getContext(), android.R.interpolator.overshoot)
                        ).setListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // GONE is set only when the hide finishes; a cancelled hide leaves
                                // the view visible at whatever alpha and scale it had reached.
                                v.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
            }
        }
    }
}
