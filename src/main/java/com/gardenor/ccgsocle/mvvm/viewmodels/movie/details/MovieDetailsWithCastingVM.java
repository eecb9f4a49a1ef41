/*
 * Details model that fixes casting on and the preview warning off through the values it passes to
 * the parent constructor. The casting text is built the same way as in the base class.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.ResourceUtil;

public class MovieDetailsWithCastingVM extends MovieDetailsVM {

    public MovieDetailsWithCastingVM(IMovie movie) {
        super(movie, true, false);
    }

    @Override
    public Spanned getMovieCastingText(Context context) {
        if (mMovie == null) {
            return null;
        }

        return ResourceUtil.getSpannedFromHtml(getString(context,
                R.string.movie_details_with,
                ResourceUtil.getColorForHtml(context, R.color.textColorLabel),
                mMovie.getCasting()));
    }

    @Override
    public int getMovieCastingVisibility() {
        // Unlike the parent, this does not read hasCasting. The constructor sets that flag to
        // true, so the result matches: visible only when the movie has a non-empty cast.
        if (mMovie == null || TextUtils.isEmpty(mMovie.getCasting())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }
}
