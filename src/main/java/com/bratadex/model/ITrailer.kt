/*
 * One rendition of a video, reachable through its optional href.
 */
package com.bratadex.model

interface ITrailer {
    val href: String?
}
