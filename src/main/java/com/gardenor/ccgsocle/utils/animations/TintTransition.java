/*
 * A Transition that animates a view's background tint from one color to another, with both colors
 * taken from the XML attributes it is inflated with. It reads no colors from the views:
 * captureStartValues and captureEndValues store the fixed start and end ColorStateLists, and
 * createAnimator interpolates between their default colors, writing each frame into the end view's
 * background tint.
 */
package com.gardenor.ccgsocle.utils.animations;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.gardenor.ccgsocle.R;

/**
 * Animates TintValue if in a scene will have different color depending of their states (called with the selectors)
 */

@TargetApi(Build.VERSION_CODES.KITKAT)
public class TintTransition extends Transition {
    /**
     * Key into TransitionValues.values; the package-style prefix keeps it apart from keys stored
     * by other transitions.
     */
    private static final String PROPNAME_TINT = "com.example:TintTransition:tint";
    private ColorStateList startColor;
    private ColorStateList endColor;

    public TintTransition(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attributes, both colors stay null.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintTransition);
            startColor = a.getColorStateList(R.styleable.TintTransition_startColor);
            endColor = a.getColorStateList(R.styleable.TintTransition_endColor);
            // The TypedArray is recycled only after both colors are read.
            a.recycle();
        }
    }

    @Override
    public void captureStartValues(final TransitionValues transitionValues) {
        // Stores the configured color rather than anything read from the view, so every target
        // starts from the same value.
        transitionValues.values.put(PROPNAME_TINT, startColor);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_TINT, endColor);
    }

    @SuppressWarnings("WrongConstant")
    @Override
    public Animator createAnimator(final ViewGroup sceneRoot,
                                   final TransitionValues startValues,
                                   final TransitionValues endValues) {
        // Null end values mean the view is leaving the scene, so no animator is made.
        if (endValues == null) {
            return null;
        } else {
            final ColorStateList start = startValues == null ? null : (ColorStateList) startValues.values.get(PROPNAME_TINT);
            // Only the default color of each list is animated; per-state colors are not used.
            final int end = ((ColorStateList) endValues.values.get(PROPNAME_TINT)).getDefaultColor();
            // A missing start colour (or a view that enters the scene) animates from 0, a fully
            // transparent black.
            @ColorInt int startColor = start == null ? 0 : start.getDefaultColor();
            ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, end);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Integer colorValue = (Integer) animation.getAnimatedValue();
                    if (colorValue != null) {
                        // Each frame replaces the view's tint with a single-color list, so the
                        // last frame leaves the end color in place.
                        endValues.view.setBackgroundTintList(ColorStateList.valueOf((int) colorValue));
                    }
                }
            });

            return anim;
        }
    }
}
