package com.bratadex.model

/**
 * A video and its renditions, one per file.
 */
interface IMedia {
    /**
     * title may be null; renditions is never null but may be empty.
     */
    val title: String?
    val renditions: List<ITrailer>
}
