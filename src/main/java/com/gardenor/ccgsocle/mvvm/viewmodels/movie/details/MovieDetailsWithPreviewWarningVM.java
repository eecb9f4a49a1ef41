/*
 * Details model with casting off and the preview warning on.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.local_sdk.model.object.Movie;

public class MovieDetailsWithPreviewWarningVM extends MovieDetailsVM {

    public MovieDetailsWithPreviewWarningVM(IMovie movieModel) {
        super(movieModel, false, true);
    }

    @Override
    public int getMoviePreviewWarningVisibility() {
        // Same test as the parent minus the hasPreviewWarning flag, which the constructor sets to
        // true anyway.
        if (mMovie instanceof Movie && mMovie.getSchedules() != null && mMovie.hasPreviewSession()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
