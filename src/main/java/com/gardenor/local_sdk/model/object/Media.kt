package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IMedia
import com.bratadex.model.ITrailer

/**
 * A video: its title and its one file, if it has a url.
 */
class Media(override val title: String?, url: String?) : IMedia {
    /**
     * A null url gives an empty list, not a list holding null.
     */
    override val renditions: List<ITrailer> = listOfNotNull(url?.let { Trailer(it) })
}
