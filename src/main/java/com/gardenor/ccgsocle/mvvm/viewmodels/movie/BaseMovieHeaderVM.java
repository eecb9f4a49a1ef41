/*
 * Holds a movie for a header view and exposes its title and poster URL, returning null for both
 * when no movie was given. Subclasses decide whether the trailer button shows and what a click
 * does. The details model is built from the same movie, with casting enabled.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie;

import android.content.Context;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM;

public abstract class BaseMovieHeaderVM extends BaseViewModel {

    protected final IMovie mMovie;

    public abstract int getTrailerVisibility();

    public abstract void onTrailerButtonClick(Context context);

    public BaseMovieHeaderVM(IMovie movie) {
        mMovie = movie;
    }

    public MovieDetailsWithCastingVM getDetailsVM() {
        return new MovieDetailsWithCastingVM(mMovie);
    }

    public String getTitle() {
        if (mMovie == null) {
            return null;
        }

        return mMovie.getTitle();
    }

    public String getPosterUrl() {
        if (mMovie == null) {
            return null;
        }

        return mMovie.getPosterUrl();
    }
}
