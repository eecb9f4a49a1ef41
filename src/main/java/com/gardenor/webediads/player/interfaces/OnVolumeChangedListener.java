package com.gardenor.webediads.player.interfaces;

/**
 * Told when the volume goes to zero or comes back from zero.
 */
public interface OnVolumeChangedListener {

    void onMute();

    void onUnmute();
}
