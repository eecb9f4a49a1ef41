package com.gardenor.ccgsocle.mvvm.listing.movie;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsVM;

/**
 * A movie cell of a list: title, poster and the details under them.
 */
public class MovieVM extends BaseViewModel {

    protected final IMovie mMovie;

    public MovieVM(IMovie movie) {
        mMovie = movie;
    }

    public IMovie getMovie() {
        return mMovie;
    }

    public String getTitle() {
        return mMovie.getTitle();
    }

    public String getPosterUrl() {
        return mMovie.getPosterUrl();
    }

    /**
     * Plain details, with neither rating nor casting.
     */
    public BaseMovieDetailsVM getDetailsViewModel() {
        // A new details view model is made at each call. Both false flags mean no rating and no
        // casting.
        return new MovieDetailsVM(mMovie, false, false);
    }
}
