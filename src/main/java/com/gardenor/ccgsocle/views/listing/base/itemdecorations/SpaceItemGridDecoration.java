/*
 * Item decoration that gives grid cells top, side and last-row gaps from a single space value and
 * a column count. Each cell is offset by space on top. It gets a full gap on one side and half a
 * gap on the other, depending on whether it sits in the last column. Items within the final
 * columnCount positions also get space below.
 */
package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemGridDecoration extends RecyclerView.ItemDecoration {

    private int space;
    /**
     * Must be at least 1; with 0, the modulo in getItemOffsets throws ArithmeticException.
     */
    private int columnCount;

    public SpaceItemGridDecoration(int space, int columnCount) {
        this.space = space;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (space > 0) {

            int itemPosition = parent.getChildLayoutPosition(view);

            outRect.top = space;
            outRect.left = space / 2;
            outRect.right = space / 2;

            // The last column gets a half left gap and a full right gap; other columns get a full
            // left gap and a half right gap. With 2 columns and space 10, column 0 gets 10 and 5,
            // column 1 gets 5 and 10, and the gap between them is 10.
            if ((itemPosition + 1) % columnCount == 0) {
                outRect.right = space;
            } else {
                outRect.left = space;
            }

            // This counts positions, not rows. With 7 items and 3 columns, positions 5 and 6 get
            // the bottom gap but position 4 does not.
            if ((this.getTotalItemCount(parent) - itemPosition) < columnCount) {
                outRect.bottom = space;
            }

        }
    }

    private int getTotalItemCount(RecyclerView parent) {
        return parent.getAdapter().getItemCount();
    }

    /**
     * Accepts LinearLayoutManager and its subclasses such as GridLayoutManager. Any other manager,
     * or none, throws IllegalStateException.
     */
    protected int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
