/*
 * Adds a strip of the window background colour above each row whose adapter position is past a
 * start index. getItemOffsets reserves the gap and onDraw paints it. Both use the same strict
 * greater-than test against mStartPosition, so the reserved gap and the painted strip line up, and
 * the row at the start position itself gets no gap.
 */
package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.R;

/**
 * Gaps of the window background colour between the movies of the "on display" list; the rows
 * before the movies (event, date tabs, filters) stay joined.
 */
public class OnDisplayColoredSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mStartPosition;
    private final ColorDrawable mColorDrawable;

    public OnDisplayColoredSpaceItemDecoration(Context context, int startPosition) {
        mSpace = context.getResources().getDimensionPixelSize(R.dimen.common_small_padding_top_bottom);
        mStartPosition = startPosition;
        mColorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.windowBackground));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The comparison is strict. With a start position of 2, rows 0 to 2 get no top offset and
        // rows 3 onward get mSpace. A view being removed reports NO_POSITION (-1), which never
        // passes when the start is zero or more.
        if (parent.getChildAdapterPosition(view) > mStartPosition) {
            outRect.top = mSpace;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > mStartPosition) {
                // The strip covers the offset area just above the child, from its top minus mSpace
                // to its top, across the full parent width. onDraw paints beneath the children, so
                // only the gap shows the colour.
                mColorDrawable.setBounds(0, child.getTop() - mSpace, parent.getWidth(), child.getTop());
                mColorDrawable.draw(c);
            }
        }
    }
}
