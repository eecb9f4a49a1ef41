package com.gardenor.core.progress;

import android.view.View;

/**
 * A screen whose loading shows its progress bar in place of some of its views (see LoadingUtil).
 */
public interface EasyLoadingDelegate {

    View getProgressBar();

    View[] viewsToHideDuringLoading();

    /**
     * Hides the first views and shows the second ones, fading them when animate is true.
     */
    void fadeViews(boolean animate, View[] viewsToHide, View[] viewsToShow);
}
