/*
 * Backs one horizontal movie row. It passes the movie and the showRate and showCasting flags to a
 * MovieDetailsVM, which it returns as the details view model. It derives the certificate text,
 * icon, spoken label and visibility from the movie's certificate and the hasCertificate flag. The
 * row position alternates the background colour. A click opens the movie screen with the poster
 * view found inside the clicked row.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsVM
import com.gardenor.local_sdk.model.`object`.Movie

open class HorizontalMovieVM @JvmOverloads constructor(movie: IMovie, protected var hasCertificate: Boolean, showRate: Boolean, showCasting: Boolean, val position: Int = 0) : MovieVM(movie) {
    private val mMovieDetailsVM: MovieDetailsVM = MovieDetailsVM(movie, showRate, showCasting)

    override fun getDetailsViewModel(): BaseMovieDetailsVM = mMovieDetailsVM

    fun getCertificateText(): String {
        // A missing certificate becomes an empty string, so bindings never receive null.
        if (mMovie.getCertificate() == null)
            return ""
        return mMovie.getCertificate()
    }

    val certificateVisibility: Int
        get() {
            if (hasCertificate)
                return View.VISIBLE
            return View.GONE
        }

    fun colorBackgroundCell(context: Context): Int {
        // Even positions use colorCell. Odd positions, such as 3, blend the accent 92 percent
        // toward white, giving alternating stripes.
        if (position % 2 == 0)
            return ContextCompat.getColor(context, R.color.colorCell)
        return ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.colorAccent), Color.WHITE, .92f)
    }

    // //////////////////////
    // Listeners
    // //////////////////////
    open fun onClick(view: View) {
        // The cast requires the concrete Movie type and throws for any other IMovie
        // implementation.
        BaseMovieActivity.openMe(view.context, mMovie as Movie, findPosterIn(view))
    }

    fun findPosterIn(view: View): ImageView {
        return view.findViewById<View>(R.id.movie_poster) as ImageView
    }

    fun getCertificateImg(context: Context): Drawable? {
        val certificate = mMovie.getCertificate()

        // Lowercasing makes "PG13" and "pg13" match alike. Spellings outside these six, such as
        // "PG-13", fall through to 0.
        val id = when(certificate?.lowercase()){
            "g" -> R.drawable.rated_g
            "nc17" -> R.drawable.rated_nc_17
            "nr" -> R.drawable.not_rated
            "pg" -> R.drawable.rated_pg
            "pg13" -> R.drawable.rated_pg_13
            "r" -> R.drawable.rated_r
            else -> 0
        }
        // Zero marks the absence of a drawable, so unknown or missing certificates return null.
        return if(id == 0) null else context.resources.getDrawable(id)
    }

    fun getCertificatVoice(context: Context):String {
        val certificate = mMovie?.certificate?.lowercase()

        val s =  when(certificate) {
            "g" -> context.getString(R.string.rated_g)
            "nc17" -> context.getString(R.string.rated_nc_17)
            "nr" -> context.getString(R.string.not_rated)
            "pg" -> context.getString(R.string.rated_pg)
            "pg13" ->context.getString(R.string.rated_pg_13)
            "r" -> context.getString(R.string.rated_r)
            else -> ""
        }

        // An unmatched or null certificate yields the no_available_informations text rather than
        // an empty label.
        return if(s.isEmpty()) context.getString(R.string.no_available_informations) else s
    }

}
