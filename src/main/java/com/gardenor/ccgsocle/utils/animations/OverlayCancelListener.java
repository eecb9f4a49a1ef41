/*
 * Applies the final state of a background color reveal when a ViewPropertyAnimatorCompat animation
 * finishes or is cancelled: the background takes the new color, and the overlay is hidden and
 * reset to full alpha. It does the same cleanup as the listener inside
 * AnimationsUtil.animateBGColorChange.
 */
package com.gardenor.ccgsocle.utils.animations;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

class OverlayCancelListener extends ViewPropertyAnimatorListenerAdapter {
    final View backgroundView;
    final int newColor;
    final View bgOverlay;

    OverlayCancelListener(View backgroundView, int newColor, View bgOverlay) {
        super();
        this.backgroundView = backgroundView;
        this.newColor = newColor;
        this.bgOverlay = bgOverlay;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.onCancel();
    }

    @Override
    public void onAnimationCancel(View view) {
        this.onCancel();
    }

    private void onCancel() {
        this.backgroundView.setBackgroundColor(this.newColor);
        this.bgOverlay.setVisibility(View.INVISIBLE);
        ViewCompat.setAlpha(this.bgOverlay, 1.0F);
    }
}
