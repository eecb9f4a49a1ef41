package melsadex.tv.visdroid;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the ad maker's visibility library (not to be had): how much of a view would be on
 * screen if it had the given size.
 */
public abstract class VisibilityChecker {

    /**
     * The viewport, placed at the view's position in its window, is clipped by the window's
     * visible area (not by the parents, which wrap the view at its real size); returns the visible
     * part in percent of the viewport, 0 for a view out of a window.
     */
    public static int getSimulateVisibilityPercentage(View view, Rect viewport) {
        if (!view.isAttachedToWindow() || viewport.isEmpty()) {
            return 0;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect simulated = new Rect(viewport);
        simulated.offset(location[0], location[1]);
        Rect visible = new Rect();
        if (!view.getRootView().getGlobalVisibleRect(visible) || !visible.intersect(simulated)) {
            return 0;
        }
        return (int) (100L * visible.width() * visible.height() / ((long) simulated.width() * simulated.height()));
    }
}
