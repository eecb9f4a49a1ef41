/*
 * Listing base that keeps a page counter and the latest feed to decide whether more pages exist,
 * and routes its recycler adapter's cell creation and binding to abstract hooks. requestPage hands
 * off to the subclass's request and then marks a request pending; onPageLoaded clears that mark
 * and passes a copy of the list up. Paging is off by default, so hasNextPage stays false unless a
 * subclass enables isPageable.
 */
package com.gardenor.ccgsocle.views.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IFeed;
import com.gardenor.core.recycler.R;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.adapters.EasyDefaultAdapter;
import com.gardenor.core.recycler.models.DataContainer;

import java.util.ArrayList;
import java.util.List;

public abstract class AutoReloadListingContainerView extends ListingContainerView {

    /**
     * Set by each requestPage call and cleared by onPageLoaded.
     */
    protected boolean isRequestPending = false;

    /**
     * Zero-based. Only resetPage, incrementCurrentPage and reloadCurrentPage change it;
     * requestPage does not advance it.
     */
    private int mCurrentPage = 0;

    private IFeed mLatestFeed;


    public AutoReloadListingContainerView(Context context) {
        super(context);
    }

    public AutoReloadListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoReloadListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void requestPage(boolean reload) {
        request(reload);
        isRequestPending = true;
    }

    public void reloadCurrentPage() {
        // Steps back one page, with a floor of 0: from 3 it becomes 2, and from 0 it stays 0. It
        // then issues a page request with reload false.
        mCurrentPage = Math.max(0, mCurrentPage - 1);
        requestPage(false);
    }

    /**
     * @param list to append
     */
    @Override
    public void onPageLoaded(List list) {
        isRequestPending = false;

        // Copies into a new ArrayList, so the parent keeps its own list and not the caller's. Null
        // passes through as null.
        super.onPageLoaded(list == null ? null : new ArrayList(list));
    }

    /**
     * Resets paging to page 0.
     */
    protected void resetPage() {
        mCurrentPage = 0;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int incrementCurrentPage() {
        ++mCurrentPage;

        return mCurrentPage;
    }

    @Override
    public boolean hasNextPage() {
        // With no feed set yet, more pages are assumed. Otherwise the pages seen are compared with
        // the total: page 2 with count 20 and total 45 gives 40 < 45, so another page exists; page
        // 3 gives 60, so there is none.
        return isPageable() && (mLatestFeed == null || mLatestFeed.getPage() * mLatestFeed.getCount() < mLatestFeed.getTotalResults());
    }

    public void setLatestFeed(IFeed feed) {
        mLatestFeed = feed;
    }




    @Override
    protected EasyAdapter<?> createAdapter() {
        return new BaseRecyclerAdapter();
    }

    /**
     * Gives every cell the library's default type; subclasses override this to add their own
     * types.
     */
    protected int getAdapterCellViewType(@NonNull DataContainer dc, int position) {
        return R.id.easy_default_cell_view_type;
    }

    abstract protected RecyclerView.ViewHolder onAdapterCreateViewHolder(View rootView, ViewGroup parent, int cellViewType);

    abstract protected View onAdapterCreateCellView(ViewGroup container, int cellViewType);

    abstract protected void onAdapterBindRealData(RecyclerView.ViewHolder holder, Parcelable data, int position);



    /**
     * Called by requestPage with its reload argument.
     */
    protected abstract void request(boolean isReload);



    @Override
    public boolean isPageable() {
        // Returning false here makes hasNextPage false whatever the latest feed says.
        return false;
    }

    @Override
    protected boolean hasSwipeToRefresh() {
        return false;
    }



    /**
     * Adapter that forwards cell typing, creation and binding to the enclosing view's hooks.
     */
    private class BaseRecyclerAdapter extends EasyDefaultAdapter {

        public BaseRecyclerAdapter() {
            super(AutoReloadListingContainerView.this.getContext(), AutoReloadListingContainerView.this);
        }

        @Override
        protected int getDataViewType(@NonNull DataContainer dc, int position) {
            return AutoReloadListingContainerView.this.getAdapterCellViewType(dc, position);
        }

        @Override
        protected View onCreateCellView(ViewGroup container, int cellViewType) {
            return AutoReloadListingContainerView.this.onAdapterCreateCellView(container, cellViewType);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(View rootView, ViewGroup parent, int cellViewType) {
            return AutoReloadListingContainerView.this.onAdapterCreateViewHolder(rootView, parent, cellViewType);
        }

        @Override
        protected void onBindData(@NonNull RecyclerView.ViewHolder holder, @Nullable Object data, int position, int dataPosition) {

        }

        @Override
        protected void onBindData(RecyclerView.ViewHolder holder, @NonNull DataContainer container, int containerPosition, int dataPosition) {
            // Casts each item to Parcelable, so every item in the list must be Parcelable or
            // binding throws ClassCastException. The position passed on is the data position, not
            // the container position.
            AutoReloadListingContainerView.this.onAdapterBindRealData(holder, (Parcelable) container.getData(), dataPosition);
        }

        @Override
        protected int getErrorLayoutId() {
            return 0;
        }

    }
}
