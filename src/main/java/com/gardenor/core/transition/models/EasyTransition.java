package com.gardenor.core.transition.models;

/**
 * A shared element of a transition between two activities, named the same on both sides (the
 * app's enums implement it).
 */
public interface EasyTransition {
    /**
     * Both activities must return the same name for the views to be matched.
     */
    String getTransitionName();
}
