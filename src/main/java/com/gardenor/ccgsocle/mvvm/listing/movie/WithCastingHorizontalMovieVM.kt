/*
 * A HorizontalMovieVM row whose details model always includes the casting. That model is built
 * once per row and returned on every call, unlike MovieVM, which makes a new one each time.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM

/**
 * Horizontal movie row whose details always give the casting.
 */
open class WithCastingHorizontalMovieVM(movie: IMovie) : HorizontalMovieVM(movie, false, false, true) {

    private val mDetailsVM: BaseMovieDetailsVM = MovieDetailsWithCastingVM(movie)

    override fun getDetailsViewModel(): BaseMovieDetailsVM = mDetailsVM

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_horizontal_movie_with_casting
    }
}
