/*
 * Derives visibility flags, picto URLs and a label from a movie's tags, all computed once in the
 * init block. The two visibility passes run first and record the index of the first matching tag.
 * The URL and label passes read those indices, so the order of the passes must stay as written.
 * When movieTags is null, every property stays null rather than becoming GONE or empty.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details

import android.view.View
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class MovieTagsVM(val movie: IMovie) : BaseViewModel() {
    private val listTagBan = listOf("PUBL-12", "PUBL-16", "PUBL-18", "PUBL-TOUS")
    private val warningTag = "TP-AVERT"

    /**
     * -1 means no matching tag; the later passes then yield an empty string.
     */
    private var indexWarning = -1
    private var indexBan = -1

    var warningVisibility: Int?
    var banVisibility: Int?

    var urlWarning: String?
    var urlBan: String?

    var warningLabel: String?

    init {
        val movieTags = movie.movieTags
        warningVisibility = movieTags?.let { tags ->
            tags.find { it.key == warningTag }?.let { warning ->
                indexWarning = tags.indexOf(warning)
                View.VISIBLE
            } ?: View.GONE
        }

        banVisibility = movie.movieTags?.let { tags ->
            tags.find { it.key in listTagBan }?.let { ban ->
                indexBan = tags.indexOf(ban)
                View.VISIBLE
            } ?: View.GONE
        }

        urlWarning = movie.movieTags?.let {
            if (indexWarning >= 0) {
                // A value that does not contain "http" gets "http:" put in front of it, so a
                // scheme-relative path gains a scheme. A matched tag whose pictoUrl is null throws
                // here.
                if (it[indexWarning].pictoUrl!!.contains("http")) {
                    it[indexWarning].pictoUrl!!
                } else "http:${it[indexWarning].pictoUrl!!}"
            } else ""
        }

        urlBan = movie.movieTags?.let {
            if (indexBan >= 0) {
                if (it[indexBan].pictoUrl!!.contains("http")) {
                    it[indexBan].pictoUrl!!
                } else "http:${it[indexBan].pictoUrl!!}"
            } else ""
        }

        // The label is trimmed only when a warning tag matched; a matched tag with a null label
        // throws.
        warningLabel = movie.movieTags?.let {
            if (indexWarning >= 0)
                it[indexWarning].label!!.trim()
            else ""
        }
    }
}
