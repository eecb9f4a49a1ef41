package com.gardenor.ccgsocle.mvvm.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bratadex.model.interfaces.IFeed;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.listing.base.ListingContainerView;
import com.gardenor.core.recycler.R;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListingContainerView which can reload its current page rather than restarting from 0
 */
public abstract class ReloadableListingContainerView extends ListingContainerView {
    /**
     * Set once a request has been sent and cleared when a page arrives.
     */
    protected boolean isRequestPending = false;
    /**
     * Zero-based page index; reloadCurrentPage assumes it has already moved past the page being
     * shown.
     */
    protected int mCurrentPage = 0;
    private IFeed mLatestFeed;

    private LifecycleOwner lifecycleOwner;

    public ReloadableListingContainerView(Context context) {
        super(context);
        setLifecycleOwner(context);
    }

    public ReloadableListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLifecycleOwner(context);
    }

    public ReloadableListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLifecycleOwner(context);
    }

    protected abstract void request(boolean isFullRefresh);

    /**
     * The owner is only kept when the context is itself a LifecycleOwner; otherwise cell bindings
     * get none.
     */
    public void setLifecycleOwner(Context context) {
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        }
    }

    @Override
    public void requestPage(boolean isFullRefresh) {
        // The flag is raised after the request call, so a request that answers synchronously
        // clears it first and leaves it set.
        request(isFullRefresh);
        // Set pending request flag
        isRequestPending = true;
    }

    public void reloadCurrentPage() {
        // Force reloading current page without increasing the current page number
        mCurrentPage = Math.max(0, mCurrentPage - 1);
        requestPage(false);
    }

    @Override
    public void onPageLoaded(final List data) {
        // The request has been handled
        isRequestPending = false;
        // Post data management to the recycler view message queue
        mRecyclerView.post(() ->
                ReloadableListingContainerView.super.onPageLoaded(data == null ? null : new ArrayList(data)));
    }

    /**
     * Reset the current page back to zero.
     */
    protected void resetPage() {
        mCurrentPage = 0;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int incrementCurrentPage() {
        return ++mCurrentPage;
    }

    /**
     * Indicates if another page of the current list may exist, based on the latest feed received.
     */
    @Override
    public boolean hasNextPage() {
        // With no feed yet, another page is assumed. Otherwise more exist while page times count
        // is below the total, for example page 2 of 20 items with 45 results gives 40 < 45.
        return isPageable() && (null == mLatestFeed || ((mLatestFeed.getPage() * mLatestFeed.getCount() < mLatestFeed.getTotalResults())));
    }

    public void setLatestFeed(IFeed latestFeed) {
        this.mLatestFeed = latestFeed;
    }

    @Override
    protected EasyAdapter<?> createAdapter() {
        return new BaseRecyclerAdapter<>();
    }

    /**
     * @return the generic ID of cell layout.
     * In case of multiple cell layouts, the cell view type parameter should
     * be used to do so.
     */
    protected abstract int getCellLayoutId(int cellViewType);

    /**
     * @return the generic viewModel associated to the cell view.
     * In case of multiple cell layouts, the cell view type parameter should
     * be used to do so.
     */
    protected abstract BaseViewModel getViewModel(BindingViewHolder vh, DataContainer dataContainer, int cellViewType);

    protected int getAdapterCellViewType(DataContainer dataContainer, int position) {
        return R.id.easy_default_cell_view_type;
    }

    protected void onBindViewHolder(BindingViewHolder viewHolder, DataContainer dataContainer, int cellViewType, int position) {

    }

    @Override
    protected boolean hasSwipeToRefresh() {
        return false;
    }

    @Override
    public boolean isPageable() {
        // Paging is off unless a subclass enables it, which makes hasNextPage always false here.
        return false;
    }

    //region override inner Adapter

    private class BaseRecyclerAdapter<U extends Parcelable> extends EasyRecyclerContainerView<U>.AbstractAdapter<BindingViewHolder> {
        @Override
        protected int getDataViewType(DataContainer dataContainer, int position) {
            return getAdapterCellViewType(dataContainer, position);
        }

        @Override
        protected View onCreateCellView(ViewGroup parent, int cellViewType) {
            ViewDataBinding binding = inflate(parent, getCellLayoutId(cellViewType));
            return binding != null ? binding.getRoot()
                    : LayoutInflater.from(parent.getContext()).inflate(getCellLayoutId(cellViewType), parent, false);
        }

        public ViewDataBinding inflate(ViewGroup parent, int layoutId) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        protected BindingViewHolder onCreateViewHolder(View cellView, ViewGroup parent, int cellViewType) {
            // Layouts inflated without data binding have no binding, so the holder is built from
            // the plain view instead.
            ViewDataBinding binding = DataBindingUtil.getBinding(cellView);

            return binding == null ? new BindingViewHolder(cellView) : new BindingViewHolder(binding);
        }

        @Override
        protected void onBindData(BindingViewHolder holder, DataContainer dataContainer, int cellViewType, int position) {
            // The subclass hook runs before the view model is set, and pending bindings are
            // executed last so the cell shows its data at once. A plain cell has no binding.
            onBindViewHolder(holder, dataContainer, cellViewType, position);
            holder.setViewModel(getViewModel(holder, dataContainer, cellViewType));
            if (holder.getBinding() == null) {
                return;
            }
            if (lifecycleOwner != null) {
                holder.getBinding().setLifecycleOwner(lifecycleOwner);
            }
            holder.getBinding().executePendingBindings();
        }

        protected void onBindViewHolder(BindingViewHolder holder, DataContainer dataContainer, int cellViewType, int position) {
            ReloadableListingContainerView.this.onBindViewHolder(holder, dataContainer, cellViewType, position);
        }

        @Override
        protected void onBindData(BindingViewHolder holder, U data, int cellViewType, int position) {
            // unused
        }

        @Override
        protected int getErrorLayoutId() {
            // No error layout is provided for cells.
            return 0;
        }
    }
    //endregion
}
