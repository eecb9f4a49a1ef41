/*
 * Single-column listing that puts a placeholder item in place of an empty page, draws it with a
 * dedicated empty cell, and switches between a progress bar, an error view and the recycler.
 * onPageLoaded cleans the list before the parent copies it. The placeholder gets view type
 * TYPE_EMPTY, which selects the empty layout and EmptyViewHolder; every other type goes to the
 * subclass hooks. initRecycler must run before any show or hide method, because it looks up the
 * error view and the progress bar those methods use.
 */
package com.gardenor.ccgsocle.views.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.ccgsocle.views.viewholders.ondisplay.EmptyViewHolder;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SmartListingContainerView extends AutoReloadListingContainerView implements ErrorView.OnErrorButtonReloadClickedListener {

    /**
     * View type for the placeholder cell. Any type a subclass adds must differ from -1, or its
     * cells are built from the empty layout.
     */
    public static final int TYPE_EMPTY = -1;
    protected ErrorView mErrorView;
    protected ProgressBar mBaseLoadingProgressBar;


    public SmartListingContainerView(Context context) {
        super(context);
    }

    public SmartListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageLoaded(List list) {
        // A null or empty page becomes a one-item list holding an EmptyParcelable, so the recycler
        // shows the empty cell instead of nothing.
        list = createCleanList(list);
        super.onPageLoaded(list);
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();

        mErrorView = findViewById(R.id.recycler_error_view);
        // The error view's reload button calls back onErrorButtonReloadClickedListener on this
        // view.
        mErrorView.setOnErrorButtonReloadClickedListener(this);

        mBaseLoadingProgressBar = findViewById(R.id.easy_progress_bar);
    }

    @Override
    public void onErrorButtonReloadClickedListener() {
        // Calls request directly rather than requestPage, so isRequestPending is not set by a
        // reload from the error view.
        request(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vertical_listing;
    }

    @Override
    protected int getAdapterCellViewType(@NonNull DataContainer dc, int position) {
        if (dc.getData() instanceof EmptyParcelable)
            return TYPE_EMPTY;

        return super.getAdapterCellViewType(dc, position);
    }

    @Override
    protected View onAdapterCreateCellView(ViewGroup container, int cellViewType) {
        int layoutId;

        if (cellViewType == TYPE_EMPTY)
            layoutId = getAdapterEmptyViewId();
        else
            layoutId = getAdapterCellViewLayoutId(cellViewType);

        return LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    @Override
    protected RecyclerView.ViewHolder onAdapterCreateViewHolder(View rootView, ViewGroup parent, int cellViewType) {
        if (cellViewType == TYPE_EMPTY)
            return new EmptyViewHolder(rootView);
        else
            return getAdapterCellViewHolder(rootView, parent, cellViewType);
    }

    @Override
    protected void onAdapterBindRealData(RecyclerView.ViewHolder holder, Parcelable data, int position) { }


    @Override
    protected void request(boolean isReset) { }

    protected void resetView() {
        // mData comes from the parent listing; it is cleared only when it has items, and then the
        // page counter goes back to 0.
        if (!IterUtil.isEmpty(mData)) {
            mData.clear();
        }

        resetPage();
    }

    protected List<Parcelable> createCleanList(List<Parcelable> list) {
        // Always returns a new list: null or [] gives [EmptyParcelable], and [a, b] gives a new
        // [a, b].
        List<Parcelable> freeResultList = new ArrayList<>();

        if (IterUtil.isEmpty(list)) {
            freeResultList.add(new EmptyParcelable());
        } else {
            freeResultList.addAll(list);
        }

        return freeResultList;
    }

    protected abstract RecyclerView.ViewHolder getAdapterCellViewHolder(View rootView, ViewGroup parent, int cellViewType);

    protected abstract int getAdapterCellViewLayoutId(int cellViewType);

    protected abstract int getAdapterEmptyViewId();

    @Override
    public int getNbColumns() {
        return 1;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return null;
    }

    public void showOnlyErrorView() {
        hideLoadingView();
        hideContentView();
        showErrorView();
    }

    public void showOnlyContentView() {
        hideLoadingView();
        hideErrorView();
        showContentView();
    }

    /**
     * Unlike showOnlyErrorView, this leaves the recycler visible, so the current rows stay on
     * screen while loading.
     */
    public void showOnlyLoadingView() {
        showLoadingView();
        hideErrorView();
        showContentView();
    }

    //SHOW OR HIDE SMART BLOCK (CONTENT, ERROR VIEW, LOADING ETC...)

    public void showLoadingView() {
        mBaseLoadingProgressBar.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        mBaseLoadingProgressBar.setVisibility(GONE);
    }


    public void showErrorView() {
        mErrorView.setVisibility(VISIBLE);
    }

    public void hideErrorView() {
        mErrorView.setVisibility(GONE);
    }


    public void showContentView() {
        getRecyclerView().setVisibility(VISIBLE);
    }

    public void hideContentView() {
        getRecyclerView().setVisibility(GONE);
    }
}
