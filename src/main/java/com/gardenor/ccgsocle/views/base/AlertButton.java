/*
 * A rounded button with an on/off alert state whose text follows that state. init loads the two
 * texts from resources and starts in the off state, and setAlertState stores the state and swaps
 * the text. A click changes nothing by itself; the owner reacts through its listener and calls
 * setAlertState.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * Button that subscribes to alerts; it shows whether the alert is on, a state its owner sets.
 */
public class AlertButton extends RoundedButton {

    public interface OnClickListener {
        void onClick();
    }

    protected boolean mOnAlert;
    protected CharSequence mOnAlertText;
    protected CharSequence mOffAlertText;

    public AlertButton(Context context) {
        super(context);
    }

    public AlertButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        super.init(attributeSet);
        // Both texts must be loaded before setAlertState runs, because it reads them.
        mOnAlertText = getContext().getString(R.string.subscribed_to_alerts);
        mOffAlertText = getContext().getString(R.string.subscribe_to_alerts);
        setAlertState(false);
    }

    public void setOnClickListener(final OnClickListener onClickListener) {
        // A null listener clears the click handler; otherwise each view click is forwarded without
        // the view argument.
        setOnClickListener(onClickListener == null ? null : (android.view.View.OnClickListener) v -> onClickListener.onClick());
    }

    /**
     * The state the button opens with.
     */
    public void setInitiallyOnAlert(boolean onAlert) {
        setAlertState(onAlert);
    }

    public void setAlertState(boolean onAlert) {
        mOnAlert = onAlert;
        setText(onAlert ? mOnAlertText : mOffAlertText);
    }

    public boolean isOnAlert() {
        return mOnAlert;
    }
}
