/*
 * Gives each event row a top gap, and gives the first row a gap of its own.
 */
package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space above each event, and a space of its own above the first one.
 */
public class EventsSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mSpaceBeforeFirstItem;

    public EventsSpaceItemDecoration(int space, int spaceBeforeFirstItem) {
        mSpace = space;
        mSpaceBeforeFirstItem = spaceBeforeFirstItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With space 8 and a first space of 16, row 0 gets 16 and every other row gets 8. A view
        // no longer in the adapter reports position -1 and gets the usual 8.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? mSpaceBeforeFirstItem : mSpace;
    }
}
