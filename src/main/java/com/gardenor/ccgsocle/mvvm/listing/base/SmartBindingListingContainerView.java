/*
 * Abstract listing view that adds an empty-state cell, an error view and a loading delegate to the
 * reloadable listing. Each loaded page passes through createCleanList, which may append an
 * EmptyParcelable marker. The adapter maps that marker to TYPE_EMPTY, and that type then selects
 * the subclass's empty layout and an EmptyVM. initRecycler must run before getLoaderDelegate
 * returns a delegate.
 */
package com.gardenor.ccgsocle.mvvm.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;
import com.gardenor.local_sdk.model.container.ShowtimeAvailableDatesWrapper;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SmartBindingListingContainerView extends ReloadableListingContainerView implements ILoadable, ErrorView.OnErrorButtonReloadClickedListener {
    /**
     * This cell view type is compared against in both getCellLayoutId and getViewModel.
     */
    public static final int TYPE_EMPTY = -1;
    protected ErrorView mErrorView;
    protected ProgressBar mBaseLoadingProgressBar;
    protected LoaderDelegate mLoaderDelegate;

    public SmartBindingListingContainerView(Context context) {
        super(context);
    }

    public SmartBindingListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartBindingListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vertical_listing_binding;
    }

    @Override
    protected int getAdapterCellViewType(DataContainer dataContainer, int position) {
        // An EmptyParcelable marks the empty state, and every other item keeps the parent's
        // default cell type.
        if (dataContainer.getData() instanceof EmptyParcelable) {
            return TYPE_EMPTY;
        }
        return super.getAdapterCellViewType(dataContainer, position);
    }

    @Override
    protected int getCellLayoutId(int position) {
        // The argument is the cell view type from getAdapterCellViewType, not an adapter position.
        if (position == TYPE_EMPTY) {
            return getAdapterEmptyViewId();
        } else {
            return getAdapterCellViewLayoutId(position);
        }
    }

    @Override
    protected BaseViewModel getViewModel(BindingViewHolder vh, DataContainer dataContainer, int position) {
        if (position == TYPE_EMPTY) {
            return getEmptyViewModel();
        }
        return getRealViewModel(vh, dataContainer, position);
    }

    protected BaseViewModel getEmptyViewModel() {
        return new EmptyVM();
    }

    @Override
    public void onPageLoaded(final List data) {
        // Each page is cleaned before the parent copies it and posts it to the recycler.
        // createCleanList calls addAll on the argument, so a null page throws here.
        super.onPageLoaded(createCleanList(data));
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();

        mErrorView = findViewById(R.id.recycler_error_view);
        mErrorView.setOnErrorButtonReloadClickedListener(this);

        mBaseLoadingProgressBar = findViewById(R.id.easy_progress_bar);

        // The delegate is built last because it takes the error view and progress bar found just
        // above.
        mLoaderDelegate = initDelegate();
    }

    protected LoaderDelegate initDelegate() {
        return new LoaderDelegate(mErrorView, mRecyclerView, mBaseLoadingProgressBar);
    }

    protected void resetView() {
        // Clears any loaded items and sets the page counter back to 0.
        if (!IterUtil.isEmpty(mData)) {
            mData.clear();
        }
        resetPage();
    }

    @Override
    public void onErrorButtonReloadClickedListener() {
        // The retry button asks for a full refresh, but request is empty here, so a subclass must
        // override it for a retry to load anything.
        request(true);
    }

    @Override
    public int getNbColumns() {
        return 1;
    }

    @Override
    public int getRecyclerOrientation() {
        return 1;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return null;
    }

    @Override
    protected void request(boolean isFullRefresh) {

    }

    protected abstract int getAdapterCellViewLayoutId(int position);

    protected abstract BaseViewModel getRealViewModel(BindingViewHolder vh, DataContainer dataContainer, int position);

    protected abstract int getAdapterEmptyViewId();

    @Override
    public LoaderDelegate getLoaderDelegate() {
        return mLoaderDelegate;
    }


    protected List<Parcelable> createCleanList(List<Parcelable> list) {
        List<Parcelable> cleanList = new ArrayList<>();
        cleanList.addAll(list);

        // Any ShowtimeAvailableDatesWrapper in the page returns the copy unchanged, with no empty
        // marker, even when it is the only item.
        for (Parcelable parcelable : cleanList) {
            if (parcelable instanceof ShowtimeAvailableDatesWrapper) {
                return cleanList;
            }
        }

        // An empty page becomes [EmptyParcelable], and a page holding only a
        // FilteringWrapperParcelable becomes [wrapper, EmptyParcelable]. A page with two or more
        // items is returned unchanged.
        if (cleanList.size() > 0) {
            if (cleanList.size() == 1 && cleanList.get(0) instanceof FilteringWrapperParcelable) {
                cleanList.add(new EmptyParcelable());
            }
        } else {
            cleanList.add(new EmptyParcelable());
        }

        return cleanList;
    }
}
