package com.gardenor.webediads.player.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An extra toolbar button of the player (see ToolbarButtonParams); the player tints its icon
 * unless told not to.
 */
public class ToolbarImageButton extends AppCompatImageButton {

    /**
     * True by default. Tinting stays on until setCanColor(false) is called.
     */
    private boolean mCanColor = true;

    public ToolbarImageButton(Context context) {
        super(context);
    }

    public boolean canColor() {
        return mCanColor;
    }

    public void setCanColor(boolean canColor) {
        mCanColor = canColor;
    }
}
