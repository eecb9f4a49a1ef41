package com.gardenor.core.coordinator.models;

import android.view.View;

/**
 * Toolbar params of an app bar that expands over a view: the view, the app bar height when
 * expanded (-1 for the default one) and whether it draws under the system bars.
 */
public class EasyExpandableToolbarParams extends EasyToolbarParams {
    public View expandedView;
    public int expandedViewHeight = -1;
    public boolean fitSystemWindows;
}
