/*
 * Displays one showtime through data binding. init inflates the generated ViewShowtimeBinding into
 * this layout, and setViewModel hands it a ShowtimeViewVM. The static enableShowtime adapter is
 * what the layout's bound attribute calls to enable or dim a view.
 */
package com.gardenor.ccgsocle.views.showtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.gardenor.ccgsocle.databinding.ViewShowtimeBinding;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * One showtime of a schedule: its time, greyed out and not clickable when it cannot be booked.
 */
public class ShowTimeView extends CustomLayout {

    private static final float DISABLED_ALPHA = 0.4f;

    private ViewShowtimeBinding mBinding;

    public ShowTimeView(Context context) {
        super(context);
    }

    public ShowTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        mBinding = ViewShowtimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setViewModel(ShowtimeViewVM viewModel) {
        mBinding.setViewModel(viewModel);
        // Applies the bindings now rather than on the next frame, so the view shows the new
        // showtime as soon as setViewModel returns.
        mBinding.executePendingBindings();
    }

    @BindingAdapter("enableShowtime")
    public static void enableShowtimeAdapter(View view, boolean enabled) {
        view.setEnabled(enabled);
        // A disabled view is both unclickable and drawn at 40% opacity. An enabled one is reset to
        // full opacity, which matters when the same view is bound again after being disabled.
        view.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
