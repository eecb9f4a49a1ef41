/*
 * A Material FloatingActionButton subclass whose three constructors pass straight to the parent's,
 * so it can be built in code or inflated from XML with or without a default style attribute.
 */
package com.gardenor.core.floatingactionbutton.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A Material floating action button of the library's screens.
 */
public class EasyFloatingActionButton extends FloatingActionButton {

    public EasyFloatingActionButton(Context context) {
        super(context);
    }

    public EasyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
