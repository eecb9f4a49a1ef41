/*
 * Drives an AutoPlayButton's progress from the animation framework: on each frame,
 * applyTransformation passes the interpolated time straight to setProgress.
 */
package com.gardenor.webediads.player.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fills the ring of an AutoPlayButton over the animation's duration.
 */
public class AutoPlayAnimation extends Animation {

    private final AutoPlayButton autoPlayButton;

    public AutoPlayAnimation(AutoPlayButton autoPlayButton) {
        this.autoPlayButton = autoPlayButton;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The interpolated time is usually 0 at the start and 1 at the end. t is left unchanged.
        autoPlayButton.setProgress(interpolatedTime);
    }
}
