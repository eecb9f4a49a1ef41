package com.gardenor.webediads.player.interfaces;

/**
 * How a layer tells the PlayerFragment that its step is over or that another video is asked for.
 */
public interface VideoInterface {

    /**
     * Lets a layer check that the PlayerFragment is still attached before calling it.
     */
    boolean isAdded();

    void onStepCompleted();

    void onVideoAtPosition(int position);
}
