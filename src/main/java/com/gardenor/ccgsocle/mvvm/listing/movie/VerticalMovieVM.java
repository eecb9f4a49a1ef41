/*
 * Movie item for a vertical list. It shows a subtitle built from the directors and parsed as HTML,
 * hides that subtitle when there are no directors, and opens the movie screen on tap with the
 * image the caller supplies.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.local_sdk.model.object.Movie;

public class VerticalMovieVM extends MovieVM {

	@LayoutRes
	public static final int LAYOUT_ID = R.layout.item_vertical_movie;

	public VerticalMovieVM(IMovie movie) {
		super(movie);
	}

	public Spanned getSubtitle(Context context) {
		// The directors string is inserted into the of_X resource, and the result is parsed as
		// HTML.
		return ResourceUtil.getSpannedFromHtml(getString(context, R.string.of_X, mMovie.getDirectors()));
	}

	public int getSubtitleVisibility() {
		return TextUtils.isEmpty(mMovie.getDirectors()) ? View.GONE : View.VISIBLE;
	}

	public void onClick(View view, ImageView image) {
		// The cast requires the wrapped IMovie to be a Movie at runtime; any other implementation
		// throws ClassCastException.
		BaseMovieActivity.openMe(view.getContext(), (Movie) mMovie, image);
	}
}
