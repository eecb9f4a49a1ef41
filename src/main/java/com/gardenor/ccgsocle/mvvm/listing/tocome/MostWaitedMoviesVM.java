/*
 * Feeds a list of most-awaited movies into a horizontal container view. The view model exposes the
 * wrapper's movie list, the layout binds it through the "mostWaitedMovies" adapter, and the
 * adapter pushes it into the view. LAYOUT_ID names the item layout the row is built from.
 */
package com.gardenor.ccgsocle.mvvm.listing.tocome;

import androidx.annotation.LayoutRes;
import androidx.databinding.BindingAdapter;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView;
import com.gardenor.local_sdk.model.MostWaitedMoviesWrapperParcelable;
import com.gardenor.util.collection.IterUtil;

import java.util.List;

public class MostWaitedMoviesVM extends BaseViewModel {

	@LayoutRes
	public static final int LAYOUT_ID = R.layout.item_most_waited_movies;

	private MostWaitedMoviesWrapperParcelable mMostWaitedMoviesWrapper;

	public MostWaitedMoviesVM(final MostWaitedMoviesWrapperParcelable mostWaitedMoviesWrapper) {
		mMostWaitedMoviesWrapper = mostWaitedMoviesWrapper;
	}

	public List<IMovie> getMostWaitedMovies() {
		return mMostWaitedMoviesWrapper.getMostWaitedMovies();
	}

	@BindingAdapter("mostWaitedMovies")
	public static void setMostWaitedMovies(final MostWaitedHorizontalListingContainerView view,
	                                       final List<IMovie> mostWaitedMovies) {
		// A null view or a null or empty list is ignored, so the view keeps what it showed before.
		if (!IterUtil.isEmpty(mostWaitedMovies) && view != null) {
			// update runs only when the list differs by equals from the view's current data, so
			// rebinding with the same movies does not rebuild the row.
			if (!mostWaitedMovies.equals(view.getData()))
				view.update(mostWaitedMovies);
		}
	}
}
