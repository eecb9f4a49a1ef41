/*
 * A Material NavigationView subclass whose three constructors only forward to the parent's, so
 * layouts can inflate it with or without a style attribute.
 */
package com.gardenor.core.navigation.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * The navigation view of a screen's drawer.
 */
public class EasyNavigationView extends NavigationView {

    public EasyNavigationView(Context context) {
        super(context);
    }

    public EasyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
