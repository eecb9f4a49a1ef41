/*
 * Callback for a back click; it takes no arguments and returns nothing.
 */
package com.gardenor.webediads.player.interfaces;

public interface OnBackClickListener {

    void onBackClicked();
}
