package com.bratadex.model.interfaces

import android.os.Parcelable
import com.bratadex.model.constants.LinkType

/**
 * Where an event or a theater page leads: a web page or a movie.
 */
interface ILink : Parcelable {
    /**
     * All nullable. linkType is null when Gson meets an unknown type string.
     */
    val url: String?
    val linkType: LinkType?
    val movie: IMovie?
}
