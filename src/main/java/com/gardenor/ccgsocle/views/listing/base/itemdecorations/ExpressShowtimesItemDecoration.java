/*
 * Item decoration that adds vertical gaps between a RecyclerView's rows and paints a colour strip,
 * space pixels tall, under the drawn children. Offsets apply only when spaceBeforeFirstItem is
 * positive. The item at layout position 0 gets that top gap, items past position 1 get space on
 * top, and the last adapter item also gets space below. The drawing pass paints a strip under each
 * child in order and stops at the first child whose adapter position is 0.
 */
package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ExpressShowtimesItemDecoration extends RecyclerView.ItemDecoration{

    private Drawable colorDrawable;
    private int space;
    private int spaceBeforeFirstItem;


    public ExpressShowtimesItemDecoration(int color, int space, int spaceBeforeFirstItem) {
        this.space = space;
        this.spaceBeforeFirstItem = spaceBeforeFirstItem;
        this.colorDrawable = new ColorDrawable(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (spaceBeforeFirstItem > 0) {
            // With spaceBeforeFirstItem 16 and space 8, position 0 gets top 16, position 1 gets
            // top 0, position 2 gets top 8, and the last item gets bottom 8.
            if(parent.getChildLayoutPosition(view) < 1) {
                outRect.top = spaceBeforeFirstItem;
            }else {
                if (parent.getChildLayoutPosition(view) > 1) {
                    outRect.top = space;
                }
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = space;
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int childCount = parent.getChildCount();

        for (int i = 0 ; i < childCount ; i++) {
            View child = parent.getChildAt(i);

            // This is a break, not a skip: no child after the one at adapter position 0 in the
            // loop gets a strip.
            if (parent.getChildAdapterPosition(child) == 0) {
                break;
            }

            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip spans the full parent width, from the child's bottom plus its bottom
            // margin down by space pixels. For example, bottom 200, margin 4 and space 8 give a
            // strip from 204 to 212.
            int upperBound = child.getBottom() + params.bottomMargin;
            int lowerBound = upperBound + space;
            colorDrawable.setBounds(0, upperBound, parent.getWidth(), lowerBound);
            colorDrawable.draw(c);
        }
    }
}
