/*
 * Draws the theme's list divider drawable after every child of a RecyclerView and reserves
 * matching space for it. The drawable is read once from the context's theme in the constructor. A
 * VERTICAL setting puts a line below each child across the padded width, and any other setting
 * puts a line to the right of each child across the padded height. getItemOffsets and the two draw
 * methods use the same intrinsic size, so each line fills the gap exactly.
 */
package com.gardenor.core.recycler.decorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationLine extends RecyclerView.ItemDecoration {

    /**
     * Each constant carries the matching LinearLayoutManager orientation through getOrientation,
     * but the decoration itself compares enum constants, not these ints.
     */
    public enum LineOrientation {
        HORIZONTAL(LinearLayoutManager.HORIZONTAL),
        VERTICAL(LinearLayoutManager.VERTICAL);

        private int mOrientation;

        LineOrientation(int lineOrientation) {
            this.mOrientation = lineOrientation;
        }

        public int getOrientation() {
            return mOrientation;
        }
    }

    /**
     * Holds a single attribute, so index 0 of the TypedArray read from it is listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;
    private LineOrientation mOrientation;


    public ItemDecorationLine(Context context, LineOrientation orientation) {
        // The drawable is taken out before recycle() because the TypedArray must not be used after
        // it is recycled.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public ItemDecorationLine(Context context) {
        this(context, LineOrientation.VERTICAL);
    }

    /**
     * Only stores the value; it takes effect on the next offset and draw pass of the list.
     */
    public void setOrientation(LineOrientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Calling equals on the constant tolerates a null orientation, which falls through to the
        // horizontal case.
        if (LineOrientation.VERTICAL.equals(mOrientation)) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts past the child's bottom margin, where the gap reserved by
            // getItemOffsets begins: bottom 200, margin 8 and divider height 2 give bounds 208 to
            // 210.
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same rule on the right side: right 300, margin 4 and divider width 1 give bounds 304
            // to 305.
            final int left = child.getRight() + params.rightMargin;

            final int right = left + mDivider.getIntrinsicWidth();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (LineOrientation.VERTICAL.equals(mOrientation)) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
