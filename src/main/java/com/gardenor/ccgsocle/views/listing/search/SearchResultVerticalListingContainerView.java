/*
 * Shows movie search results in a paged vertical list. Each cell is a SearchResultViewHolder on
 * one fixed layout, bound only when its item is an IMovie, and an empty layout covers the case
 * with no results. updateSearch stores the query, resets the listing and calls request with
 * loading shown. request builds parameters with the "movie" filter and a page number taken from
 * incrementCurrentPage. setData only stores the query, without reloading.
 */
package com.gardenor.ccgsocle.views.listing.search;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.listing.base.SmartListingContainerView;
import com.gardenor.ccgsocle.views.viewholders.search.SearchResultViewHolder;
import com.gardenor.local_sdk.model.object.Movie;

public class SearchResultVerticalListingContainerView extends SmartListingContainerView {

    /**
     * Holds the latest search text, set by setData or updateSearch.
     */
    private String mQuery;

    public SearchResultVerticalListingContainerView(Context context) {
        super(context);
    }

    public SearchResultVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.view_search_result_empty;
    }

    @Override
    protected int getAdapterCellViewLayoutId(int position) {
        return SearchResultViewHolder.LAYOUT_ID;
    }

    @Override
    protected RecyclerView.ViewHolder getAdapterCellViewHolder(View view, ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(view);
    }

    @Override
    protected void request(boolean showLoading) {
        ApiRequestParams requestParams = new ApiRequestParams();
        requestParams.filter = "movie";
        // The page number comes from the base class counter; updateSearch resets the view before
        // calling request.
        requestParams.page = incrementCurrentPage();
    }

    @Override
    protected void onAdapterBindRealData(RecyclerView.ViewHolder holder, Parcelable parcelable, int position) {
        // Items that are not IMovie are left unbound, so a recycled holder keeps its earlier
        // content.
        if (parcelable instanceof IMovie) {
            ((SearchResultViewHolder) holder).bind((IMovie)parcelable);
        }
    }

    @Override
    protected Class<?> getInnerDataClass() {
        // Movie is declared as the data class, while binding checks the broader IMovie interface.
        return Movie.class;
    }

    public void setData(String query) {
        this.mQuery = query;
    }

    @Override
    public boolean isPageable() {
        // Returning true makes the base listing treat this list as paged.
        return true;
    }

    public void updateSearch(String query) {
        this.mQuery = query;
        // The listing is reset before the request, so results for the new query start from an
        // empty list.
        resetView();
        request(true);
    }
}
