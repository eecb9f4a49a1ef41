/*
 * Subclasses HorizontalMovieVM only to set defaults that show the rate and hide certificates and
 * casting. Through @JvmField, LAYOUT_ID is a static field that Java callers read directly.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R

open class CompleteHorizontalMovieVM(
        movie: IMovie,
        hasCertificates: Boolean = false,
        showRate: Boolean = true,
        showCasting: Boolean = false
) : HorizontalMovieVM(movie, hasCertificates, showRate, showCasting) {
    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_horizontal_movie_with_rating_and_casting
    }
}
