/*
 * A single title line: init inflates a layout whose root must be a TextView and adds it to this
 * frame, and setData sets its text.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * The title of a theater above its showtimes.
 */
public class TitleView extends CustomLayout {

    private TextView mTitle;

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // gives it this frame's default layout params.
        mTitle = (TextView) View.inflate(getContext(), R.layout.view_movie_theater_title, null);
        addView(mTitle);
    }

    public void setData(String title) {
        mTitle.setText(title);
    }
}
