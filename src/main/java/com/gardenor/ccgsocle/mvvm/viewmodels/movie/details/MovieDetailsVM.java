/*
 * Supplies the release line for the details model. The release date is formatted with the shared
 * release display format, then placed in the released_on label with the label color and rendered
 * as HTML.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import android.content.Context;
import android.text.Spanned;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.local_sdk.utils.ModelDateUtil;

public class MovieDetailsVM extends BaseMovieDetailsVM {

    @Override
    public Spanned getReleaseText(Context context) {
        // Only null is checked here; hiding dates at or before the epoch is left to
        // getReleaseTextVisibility.
        if (mMovie == null || mMovie.getReleaseDate() == null) {
            return null;
        }

        String releaseDateString = ModelDateUtil.INSTANCE.getReleaseDateDisplayFormat().format(mMovie.getReleaseDate());
        return ResourceUtil.getSpannedFromHtml(getString(context,
                R.string.movie_details_released_on,
                ResourceUtil.getColorForHtml(context, R.color.textColorLabel),
                releaseDateString));
    }

    public MovieDetailsVM(IMovie movie, final boolean hasCasting, final boolean hasPreviewWarning) {
        super(movie, hasCasting, hasPreviewWarning);
    }
}
