package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space between the items of a list, across a horizontal list or down a vertical one;
 * with edges, also before the first item and after the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mHorizontal;
    private final boolean mWithEdges;

    public SpaceItemDecoration(int space, boolean horizontal, boolean withEdges) {
        mSpace = space;
        mHorizontal = horizontal;
        mWithEdges = withEdges;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only with edges does the first item get space before it. Every other item always gets
        // one mSpace, so two neighbours are one mSpace apart.
        int before = position == 0 ? (mWithEdges ? mSpace : 0) : mSpace;
        // Only the last item gets space after it, and only with edges.
        int after = position == count - 1 && mWithEdges ? mSpace : 0;
        if (mHorizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
