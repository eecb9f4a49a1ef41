/*
 * Exposes a movie's synopsis as HTML-rendered text and shows it only when a movie is present and
 * its synopsis is non-empty. Both methods apply the same check, so the text is null exactly when
 * the view is GONE.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;

public class MovieSynopsisVM extends BaseViewModel {

    private IMovie mMovie;

    public MovieSynopsisVM(IMovie movieModel) {
        mMovie = movieModel;
    }

    public Spanned getSynopsis() {
        if (mMovie == null || TextUtils.isEmpty(mMovie.getSynopsis())) {
            return null;
        }
        return ResourceUtil.getSpannedFromHtml(mMovie.getSynopsis());
    }

    public int getSynopsisVisibility() {
        if (mMovie == null || TextUtils.isEmpty(mMovie.getSynopsis())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }
}
