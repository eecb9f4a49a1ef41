/*
 * Derives rating display values from a possibly null IMovie. The certificate and warning give a
 * text and its visibility, the tags give a ban badge, and the certificate code gives an image and
 * a spoken label. Ban visibility and picto are computed once at construction, while the other
 * getters read the movie on each call. A null movie yields null ban values, GONE visibility, a
 * null image and the no-information voice text.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import java.util.Locale

class MovieCertificateVM(private val mMovie: IMovie?) : BaseViewModel() {

    /**
     * Tag keys treated as age bans when picking banImg; matching is exact and case-sensitive.
     */
    private val listTagBan = listOf(
            "PUBL-12",
            "PUBL-16",
            "PUBL-18",
            "PUBL-TOUS")

    /**
     * Visible whenever the movie has any tag, even one outside listTagBan (banImg is then "");
     * null or empty tags give GONE, a null movie gives null.
     */
    private val visibilityBan: Int? = if (mMovie != null) if (mMovie.movieTags?.isNotEmpty() == true) View.VISIBLE else View.GONE else null

    // Picto of the first tag marking an age ban, empty when the movie has tags but none of them is a ban
    private val banImg: String? = if (mMovie != null) {
        // A null tag list gives a null banImg; the first matching tag in list order wins.
        mMovie.movieTags?.let { tags ->
            val banTag = tags.firstOrNull { listTagBan.contains(it.key) }
            if (banTag != null) banTag.pictoUrl else ""
        }
    } else null


    fun getVisibility(): Int {
        // Hidden only when both certificate and warning are null or empty.
        return if (mMovie?.certificate.isNullOrEmpty() && mMovie?.warning.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getText(): String? {
        // Warning wins: with warning "Violent scenes" and certificate "PG", the warning is
        // returned.
        return if (mMovie?.warning.isNullOrEmpty()) mMovie?.certificate else mMovie?.warning
    }

    fun getVisibilityBan(): Int? {
        return visibilityBan
    }

    fun getBanImg(): String? {
        return banImg
    }

    fun getCertificateImg(context: Context): Drawable? {
        // Locale.ROOT lowercasing makes "PG13" and "pg13" both match, but "PG-13" falls to else.
        val id = when (mMovie?.certificate?.lowercase(Locale.ROOT)) {
            "g" -> R.drawable.rated_g
            "r" -> R.drawable.rated_r
            "nr" -> R.drawable.not_rated
            "pg" -> R.drawable.rated_pg
            "nc17" -> R.drawable.rated_nc_17
            "pg13" -> R.drawable.rated_pg_13
            else -> 0
        }

        // 0 marks an unknown or null certificate, giving no image.
        return if (id == 0)
            null
        else
            context.resources.getDrawable(id)
    }

    fun getCertificatVoice(context: Context): String {
        val readCertificat = when (mMovie?.certificate?.lowercase(Locale.ROOT)) {
            "g" -> context.getString(R.string.rated_g)
            "r" -> context.getString(R.string.rated_r)
            "nr" -> context.getString(R.string.not_rated)
            "pg" -> context.getString(R.string.rated_pg)
            "nc17" -> context.getString(R.string.rated_nc_17)
            "pg13" -> context.getString(R.string.rated_pg_13)
            else -> ""
        }

        // Any unmatched or null certificate falls back to the no-information string.
        if (readCertificat.isEmpty()) return context.getString(R.string.no_available_informations)
        return readCertificat
    }
}
