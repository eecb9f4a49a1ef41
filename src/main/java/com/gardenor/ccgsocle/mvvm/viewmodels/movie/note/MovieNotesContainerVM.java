/*
 * Builds the press and audience rating view models for one movie and decides whether the rating
 * block is shown at all.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.note;

import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

public class MovieNotesContainerVM extends BaseViewModel {

    private final IMovie mMovie;

    public MovieNotesContainerVM(IMovie movie) {
        this.mMovie = movie;
    }


    public int getVisibility() {
        // The block shows when either rating is positive; for example, press 0 and user 3.2 gives
        // VISIBLE. A missing movie or missing statistics hides it.
        if (mMovie == null || mMovie.getStatistics() == null || (mMovie.getStatistics().getPressRating() <= 0 && mMovie.getStatistics().getUserRating() <= 0)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public MovieNoteVM getPressNoteVM() {
        if (mMovie != null && mMovie.getStatistics() != null) {
            return new MovieNoteVM(mMovie.getStatistics().getPressRating(), MovieNoteVM.FROM_PRESS);
        }
        // Falls back to a rating of 0, which MovieNoteVM reports as GONE.
        return new MovieNoteVM(0, MovieNoteVM.FROM_PRESS);
    }

    public MovieNoteVM getPublicNoteVM() {
        if (mMovie != null && mMovie.getStatistics() != null) {
            return new MovieNoteVM(mMovie.getStatistics().getUserRating(), MovieNoteVM.FROM_PUBLIC);
        }
        return new MovieNoteVM(0, MovieNoteVM.FROM_PUBLIC);
    }

}
