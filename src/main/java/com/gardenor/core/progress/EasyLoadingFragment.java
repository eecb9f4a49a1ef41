package com.gardenor.core.progress;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Use this fragment to auto-implement a loading hide/show.
 */
public abstract class EasyLoadingFragment extends Fragment implements EasyLoadingDelegate {

    @Override
    public View[] viewsToHideDuringLoading() {
        // By default no views are hidden, so loading only toggles the progress bar.
        return new View[]{};
    }

    /**
     * Starts loading display: shows the progress bar and hides the other views.
     */
    public void startLoading(final boolean shouldFadeViews) {
        LoadingUtil.startLoading(this, shouldFadeViews);
    }

    /**
     * Stops loading display: hides the progress bar and shows the other views.
     */
    public void stopLoading(final boolean shouldFadeViews) {
        LoadingUtil.stopLoading(this, shouldFadeViews);
    }

    @Override
    public void fadeViews(final boolean makeViewsAppear, final View[] viewsToHide, final View[] viewsToShow) {
        // A detached fragment skips the fade and switches visibility at once.
        LoadingUtil.fadeViews(this, makeViewsAppear && isAdded(), viewsToHide, viewsToShow);
    }

}
