/*
 * Ad view used outside a scrolling view: its touch listener goes through a TouchController,
 * created on the first call, rebound on later ones and released on removal; no full-screen
 * hierarchy is set.
 */
package tv.melsadex.sdk.adContent.views;

import android.content.Context;
import android.view.ViewGroup;

import tv.melsadex.sdk.adContainer.layout.touch.TouchController;
import tv.melsadex.sdk.adContainer.layout.touch.TouchEventListener;

/**
 * Ad view used on its own, outside any scrolling view.
 */
public class SimpleAdContentView extends AdContentView {

    protected TouchController touchController;

    public SimpleAdContentView(Context context) {
        super(context);
    }

    @Override
    public void setFullScreenViewHierarchy() {
    }

    @Override
    public void setTouchListener(ViewGroup parentView, TouchEventListener touchListener) {
        // A later call rebinds the existing controller, so the first parentView stays in use.
        if (touchController != null) {
            touchController.bindListener(touchListener);
        } else {
            touchController = new TouchController(parentView, touchListener);
        }
    }

    @Override
    public void removeTouchListener() {
        if (touchController != null) {
            touchController.release();
        }
    }
}
