/*
 * Keeps a checked flag on an image button and toggles it on every click. Each change refreshes the
 * drawable state so that selectors can show state_checked, and only then tells the listener.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that a click checks and unchecks; its drawables see the checked state.
 */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    /**
     * The one extra state that onCreateDrawableState() merges in while the button is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state it already has does nothing, so the listener hears only real changes.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // The state flips before the usual click handling, so click listeners already see the new
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked for because mergeDrawableStates() writes state_checked into the
        // free space of the array it is given.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked);
    }
}
