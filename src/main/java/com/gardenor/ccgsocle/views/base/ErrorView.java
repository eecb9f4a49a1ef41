/*
 * An error screen part: each constructor inflates getLayoutId into this view and wires the reload
 * button, if the layout has one, to the listener. setErrorText fills the message view when it is
 * present.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.gardenor.ccgsocle.R;

/**
 * Error message with a retry button, told to the listener.
 */
public class ErrorView extends FrameLayout {

    public interface OnErrorButtonReloadClickedListener {
        void onErrorButtonReloadClickedListener();
    }

    private OnErrorButtonReloadClickedListener mListener;

    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View.inflate(getContext(), getLayoutId(), this);
        View reload = findViewById(R.id.reload_button);
        if (reload != null) {
            // The listener is read at click time, so it may be set or replaced after construction,
            // and a click with no listener set does nothing.
            reload.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onErrorButtonReloadClickedListener();
                }
            });
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialized and must not depend on them.
     */
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.error_happened;
    }

    public void setErrorText(String errorText) {
        // A missing id is skipped, so with a layout that has no message view this call does
        // nothing.
        TextView message = findViewById(R.id.tv_error_message);
        if (message != null) {
            message.setText(errorText);
        }
    }

    public void setOnErrorButtonReloadClickedListener(OnErrorButtonReloadClickedListener listener) {
        mListener = listener;
    }
}
