/*
 * An alert button that flips its own state on every click before telling the listener. A layout
 * may replace either state text through checkedStateText and clearStateText.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * Alert button that switches its own state on each click before telling its listener; its texts
 * for both states may come from the layout.
 */
public class AutoAlertButton extends AlertButton {

    public AutoAlertButton(Context context) {
        super(context);
    }

    public AutoAlertButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAlertButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.AutoAlertButton);
            CharSequence checked = a.getText(R.styleable.AutoAlertButton_checkedStateText);
            CharSequence clear = a.getText(R.styleable.AutoAlertButton_clearStateText);
            a.recycle();
            if (checked != null) {
                mOnAlertText = checked;
            }
            if (clear != null) {
                mOffAlertText = clear;
            }
            // Reapplies the current state so that the shown text is the layout's text rather than
            // the resource text set by the parent's init.
            setAlertState(mOnAlert);
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        // The toggling handler is installed even when the listener is null, so passing null keeps
        // the self-toggle and only drops the callback. The state already holds its new value when
        // the listener runs.
        setOnClickListener((android.view.View.OnClickListener) v -> {
            setAlertState(!mOnAlert);
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }
}
