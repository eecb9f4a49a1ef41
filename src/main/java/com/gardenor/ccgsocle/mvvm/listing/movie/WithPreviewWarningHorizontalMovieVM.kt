/*
 * A HorizontalMovieVM row that passes its position up and takes its details from
 * MovieDetailsWithPreviewWarningVM. The details model is made once at construction and reused by
 * getDetailsViewModel. @JvmField exposes LAYOUT_ID as a plain static field to Java callers.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithPreviewWarningVM

/**
 * Horizontal movie row of a movie to come, warning when it has preview showings.
 */
open class WithPreviewWarningHorizontalMovieVM(movie: IMovie, position: Int) :
    HorizontalMovieVM(movie, false, false, false, position) {

    private val mDetailsVM: BaseMovieDetailsVM = MovieDetailsWithPreviewWarningVM(movie)

    override fun getDetailsViewModel(): BaseMovieDetailsVM = mDetailsVM

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_horizontal_movie_with_preview_warning
    }
}
