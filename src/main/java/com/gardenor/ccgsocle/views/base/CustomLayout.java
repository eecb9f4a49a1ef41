/*
 * A FrameLayout base whose constructors all call init with the given attributes, or with null when
 * built from code, so subclasses build their views in one place.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A FrameLayout that builds its content in init, whichever constructor made it.
 */
public abstract class CustomLayout extends FrameLayout {

    public CustomLayout(Context context) {
        super(context);
        init(null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Runs inside the super constructor, before subclass field initializers, so fields assigned
     * here must not have initializers or they are overwritten.
     */
    protected abstract void init(@Nullable AttributeSet attributeSet);
}
