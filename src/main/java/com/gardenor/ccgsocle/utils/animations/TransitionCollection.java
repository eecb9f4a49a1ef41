/*
 * Lists the shared element transitions for the library's EasyTransition. Each constant carries the
 * transition name that matching views must share, and POSTER uses "poster".
 */
package com.gardenor.ccgsocle.utils.animations;

import com.gardenor.core.transition.models.EasyTransition;

/**
 * The shared elements of the app's transitions.
 */
public enum TransitionCollection implements EasyTransition {
    POSTER("poster");

    private final String mTransitionName;

    TransitionCollection(String transitionName) {
        mTransitionName = transitionName;
    }

    @Override
    public String getTransitionName() {
        return mTransitionName;
    }
}
