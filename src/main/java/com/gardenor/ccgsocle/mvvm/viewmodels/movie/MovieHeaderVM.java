package com.gardenor.ccgsocle.mvvm.viewmodels.movie;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.activities.video.MovieTrailerActivity;

/**
 * Movie page header: the trailer button shows when the movie has a trailer or a movie-info id to
 * find one with.
 */
public class MovieHeaderVM extends BaseMovieHeaderVM {

    public MovieHeaderVM(IMovie movie) {
        super(movie);
    }

    @Override
    public int getTrailerVisibility() {
        // A null movie hides the button. TextUtils.isEmpty treats null and "" alike, so an empty
        // URL or id counts as none.
        return mMovie != null && (!TextUtils.isEmpty(mMovie.getTrailerUrl()) || !TextUtils.isEmpty(mMovie.getACMovieId()))
                ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onTrailerButtonClick(Context context) {
        // Without a URL, the button only shows when a movie-info id is known, so the trailer
        // screen opens with the movie alone.
        if (!TextUtils.isEmpty(mMovie.getTrailerUrl())) {
            MovieTrailerActivity.Companion.openMeWithTrailerUrl(context, mMovie, mMovie.getTrailerUrl());
        } else {
            MovieTrailerActivity.Companion.openMe(context, mMovie);
        }
    }
}
