/*
 * Shows a single-row horizontal strip of movies that never fetches on its own: request does
 * nothing, and the owner pushes a list through update, which clears the container and loads the
 * movies. Every item is bound to VerticalMovieVM with one layout and spaced by SpaceItemDecoration
 * using the common side padding.
 */
package com.gardenor.ccgsocle.views.listing.tocome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.SpaceItemDecoration;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.model.object.Movie;

import java.util.List;

public class MostWaitedHorizontalListingContainerView extends SmartBindingListingContainerView {

    public MostWaitedHorizontalListingContainerView(Context context) {
        super(context);
    }

    public MostWaitedHorizontalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostWaitedHorizontalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init so the recycler exists; the label gives accessibility services a
        // description of the strip.
        getRecyclerView().setContentDescription(context.getString(R.string.content_description_most_waited_movies));
    }

    @Override
    public int getRecyclerOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public int getNbColumns() {
        return 1;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.common_padding_side), true, true);
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Movie.class;
    }

    @Override
    protected int getAdapterEmptyViewId() {
        // Returns 0 as the empty-view layout id, so this strip supplies no empty layout of its
        // own.
        return 0;
    }

    @Override
    protected void request(boolean isRefreshing) {
        // Nothing, data must have already been passed
    }

    /**
     * Clears before loading so the given list replaces what an earlier update loaded; each element
     * must be an IMovie because getRealViewModel casts to it.
     */
    public void update(List<IMovie> movies) {
        clearAll();
        onPageLoaded(movies);
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer data, int position) {
        return new VerticalMovieVM((IMovie) data.getData());
    }

    @Override
    protected int getAdapterCellViewLayoutId(int position) {
        return VerticalMovieVM.LAYOUT_ID;
    }
}
