package com.gardenor.core.recycler.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Redraws the nearest pinned-type item above the first visible one at the top of the list, pushing
 * it up when the next pinned item reaches it; works only with a LinearLayoutManager and an adapter
 * implementing PinnedSectionAdapter.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.Adapter mAdapter = null;
    private View mPinnedItemView = null;
    private int mPinnedItemPosition = -1;
    private int mPinnedItemTop;
    private Map<Integer, Boolean> mPinnedViewTypes = new HashMap<>();
    private Rect mClipBounds;

    /**
     * Holds all the logic in order to decide if the view is a pinned  view and if it should be moved up.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // build items to be pinned
        createPinnedItem(parent);

        // check if there is a pinned item
        if (mPinnedItemView == null) {
            return;
        }

        // Despite the name this is the pinned view's bottom edge; the probe below looks one pixel
        // under it.
        final int pinnedViewCenterY = mPinnedItemView.getTop() + mPinnedItemView.getHeight();

        // if item below pinned item is a pinned view, just move the pinned item to the that view
        View viewBelowPinnedTarget = parent.findChildViewUnder(c.getWidth() / 2.0F, pinnedViewCenterY + 1);
        if (viewBelowPinnedTarget != null && isPinnedView(parent, viewBelowPinnedTarget)) {
            // The next header pushes the pinned one up: with a 50px header and the next one at top
            // 30, the pinned view is drawn at -20.
            mPinnedItemTop = viewBelowPinnedTarget.getTop() - mPinnedItemView.getHeight();
        } else {
            mPinnedItemTop = 0;
        }

        mClipBounds = c.getClipBounds();
        // Rows are clipped out above the pinned view's bottom so they do not show through it;
        // onDrawOver later restores the clip saved here.
        mClipBounds.top = mPinnedItemTop + mPinnedItemView.getHeight();
        c.save();
        c.clipRect(mClipBounds);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPinnedItemView != null) {
            // Restoring the state saved in onDraw widens the clip back to the top, so the pinned
            // view, drawn after the children, is not cut off by the clip set there.
            c.restore(); // reset clip region
            c.save();
            c.translate(0, mPinnedItemTop);

            mPinnedItemView.draw(c);
            c.restore();
        }
    }

    private void createPinnedItem(RecyclerView parent) {
        checkCache(parent); // check the cache of the pinned views

        // no adapter with pinned sections, nothing to pin
        if (mAdapter == null) {
            return;
        }

        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            final LinearLayoutManager llm = (LinearLayoutManager) lm;
            final int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();

            final int pinnedItemPosition = findPinnedItemPosition(firstVisibleItemPosition);

            // if not pinned item is needed, reset all flags
            if (pinnedItemPosition == -1) {
                // A blank placeholder view is kept instead of null, so onDraw keeps running its
                // clip and draw steps with a zero-sized view.
                resetPinnedHeaderView(parent.getContext());
                return;
            }

            // The view is rebuilt only when the pinned position changes; for the same position the
            // cached view is reused, so later data changes to that item are not shown.
            if (pinnedItemPosition >= 0 && mPinnedItemPosition != pinnedItemPosition) {
                // this is a new pinned item
                mPinnedItemPosition = pinnedItemPosition;

                // retrieve the view type for the current pinned view
                final int pinnedViewPinnedType = mAdapter.getItemViewType(pinnedItemPosition);

                // create a new view
                final RecyclerView.ViewHolder pinnedViewHolder = mAdapter.createViewHolder(parent, pinnedViewPinnedType);

                // Bind data of the pinned view
                mAdapter.bindViewHolder(pinnedViewHolder, pinnedItemPosition);

                // hold the new pinned view to be processed by the recycler view delegator
                mPinnedItemView = pinnedViewHolder.itemView;

                // perform measurement
                ViewGroup.LayoutParams layoutParams = mPinnedItemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPinnedItemView.setLayoutParams(layoutParams);
                }

                // A fixed height is exact; WRAP_CONTENT measures at most, and MATCH_PARENT exactly,
                // the list's inner height below.
                final int heightMode = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
                int heightSize = layoutParams.height >= 0 ? layoutParams.height : parent.getHeight();

                int measureSpec;
                if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                    measureSpec = View.MeasureSpec.EXACTLY;
                } else {
                    measureSpec = heightMode;
                }

                // The height is capped at the list's inner height so the pinned view cannot exceed
                // the visible area.
                final int maxHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
                if (heightSize > maxHeight) {
                    heightSize = maxHeight;
                }

                final int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, measureSpec);

                // Perform the real measurement of the view
                mPinnedItemView.measure(widthSpec, heightSpec);

                // Layout
                mPinnedItemView.layout(0, 0, mPinnedItemView.getMeasuredWidth(), mPinnedItemView.getMeasuredHeight());
            }
        }
    }

    private int findPinnedItemPosition(int firstVisibleItemPosition) {
        // A position equal to the item count is not rejected here; only a larger one returns -1.
        if (firstVisibleItemPosition > mAdapter.getItemCount()) {
            return -1;
        }
        // Walks back from the first visible item to the nearest pinned-type item; -1 if none lies
        // above, also when no item is visible (-1).
        for (int i = firstVisibleItemPosition; i >= 0; i--) {
            final int viewType = mAdapter.getItemViewType(i);
            if (isPinnedViewType(viewType)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isPinnedViewType(int viewType) {
        // Results are cached per view type; disableCache clears them when the adapter changes.
        if (!mPinnedViewTypes.containsKey(viewType)) {
            mPinnedViewTypes.put(viewType, ((PinnedSectionAdapter) mAdapter).getPinnedViewType() == viewType);
        }

        return mPinnedViewTypes.get(viewType);
    }

    private boolean isPinnedView(RecyclerView parent, View viewBelowPinnedTarget) {
        // A view that is being removed can report NO_POSITION (-1) here; it is no pinned view.
        final int formerHeaderViewPosition = parent.getChildAdapterPosition(viewBelowPinnedTarget);
        if (formerHeaderViewPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        final int viewType = mAdapter.getItemViewType(formerHeaderViewPosition);
        return isPinnedViewType(viewType);
    }

    private void checkCache(RecyclerView parent) {
        final RecyclerView.Adapter newAdapter = parent.getAdapter();

        // is the current cache referencing different adapter?
        if (mAdapter != newAdapter) {
            // clear cache
            disableCache();

            // If adapter is not null, then it should implement PinnedSectionAdapter, else disable all pinned behavior.
            if (newAdapter instanceof PinnedSectionAdapter) {
                mAdapter = newAdapter;
            } else {
                mAdapter = null;
            }
        }
    }

    private void disableCache() {
        mPinnedItemView = null;
        mPinnedItemPosition = -1;
        mPinnedViewTypes.clear();
    }

    private void resetPinnedHeaderView(Context context) {
        mPinnedItemView = new View(context);
        mPinnedItemPosition = -1;
    }

    public interface PinnedSectionAdapter {
        /**
         * The adapter must notifiy which item view type should implement the pinned view behavior.
         *
         * @return the item view type of the pinned views
         */
        int getPinnedViewType();
    }
}
