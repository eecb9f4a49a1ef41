package com.gardenor.core.coordinator.models;

import android.view.View;

/**
 * How an EasyCoordinatorLayout shows its toolbar: its title, whether it scrolls away, and a custom
 * view put in it.
 */
public class EasyToolbarParams {
    public boolean isCollapsing;
    public String title;
    public View toolbarCustomView;
}
