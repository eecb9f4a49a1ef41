package com.gardenor.core.recycler.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items when the list is scrolled to within visibleThreshold items of its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private final int mVisibleThreshold;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        mLayoutManager = layoutManager;
        mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll step, so loadMore can come again before a load ends; it must cope
        // with repeated calls.
        checkLoadMore(recyclerView);
    }

    /**
     * True when the last visible item is within the threshold of the last item.
     */
    protected boolean canLoadMore(RecyclerView view) {
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
        // NO_POSITION when nothing is laid out. E.g. 20 items, threshold 5: last visible 14 gives
        // 19 >= 19, so more is loaded.
        return lastVisible != RecyclerView.NO_POSITION && lastVisible + mVisibleThreshold >= mLayoutManager.getItemCount() - 1;
    }

    public void checkLoadMore(RecyclerView view) {
        if (canLoadMore(view)) {
            loadMore();
        }
    }

    public abstract void loadMore();
}
