/*
 * Estimates how much of an ad content view is on screen by passing an assumed viewport to an
 * external checker and returning its percentage unchanged.
 */
package tv.melsadex.sdk.util;

import android.graphics.Rect;

import tv.melsadex.sdk.adContent.views.AdContentView;

public abstract class VisibilityChecker {

    public static int getVisibilityPercentage(AdContentView videoAdContentView) {
        // Falls back to a 16:9 height when no optimal height is set, so a width of 1000 gives 562
        // after truncation.
        int videoRatioHeight = videoAdContentView.getOptimalHeight() == 0 ?
                (int) (videoAdContentView.getWidth() / (16.f / 9.f)) : videoAdContentView.getOptimalHeight();

        Rect viewport = new Rect(0, 0, videoAdContentView.getWidth(), videoRatioHeight);

        int simulateVisibilityPercentage = melsadex.tv.visdroid.VisibilityChecker.getSimulateVisibilityPercentage(videoAdContentView, viewport);

        return toPercentage(simulateVisibilityPercentage, true);
    }

    @SuppressWarnings("SameParameterValue")
    private static int toPercentage(int in, boolean simulate) {
        return in;
    }
}
