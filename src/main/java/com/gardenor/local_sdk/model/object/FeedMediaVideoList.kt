/*
 * Gson maps a feed item into a backlink and a list of video edges, each carrying a language, a
 * title and files at several qualities. The media getter picks one edge, then asks
 * getMediumQualityUrl for that node's url, and both are wrapped into the Media that IFeedMedia
 * exposes.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IFeedMedia
import com.gardenor.local_sdk.model.container.Feed
import com.google.gson.annotations.SerializedName

data class FeedMediaVideoList(
        @SerializedName("backlink")
        val backlink: FeedMediaBacklink,
        @SerializedName("edges")
        val edges: List<FeedMediaEdge>) : Feed(), IFeedMedia {
    data class FeedMediaBacklink(
            @SerializedName("label")
            val label: String,
            @SerializedName("url")
            val url: String)

    data class FeedMediaEdge(
            @SerializedName("node")
            val node: FeedMediaNode) {
        data class FeedMediaNode(
                @SerializedName("duration")
                val duration: String,
                @SerializedName("files")
                val files: List<FeedMediaFile>,
                @SerializedName("language")
                val language: String,
                @SerializedName("snapshot")
                val snapshot: FeedMediaSnapshot,
                @SerializedName("title")
                val title: String) {
            data class FeedMediaFile(
                    @SerializedName("formats")
                    val formats: List<String>,
                    @SerializedName("quality")
                    val quality: String,
                    @SerializedName("url")
                    val url: String)

            data class FeedMediaSnapshot(
                    @SerializedName("url")
                    val url: String)
        }
    }

    // Prefers the French video, otherwise falls back to the first edge
    override val media: Media? get() {
        // Returning null here keeps the later edges.first() from throwing on an empty list.
        if (edges.isEmpty()) return null
        // The language match is exact and case-sensitive; if several edges are French, the first
        // in list order wins.
        val localizedVideo = edges.filter { it.node.language == "FRENCH" }.map {
            Media(it.node.title, getMediumQualityUrl(it.node))
        }.firstOrNull()

        return if (localizedVideo != null) {
            localizedVideo
        } else {
            Media(edges.first().node.title, getMediumQualityUrl(edges.first().node))
        }
    }

    // Medium quality file url, or the first file's url if none is medium
    private fun getMediumQualityUrl(node: FeedMediaEdge.FeedMediaNode): String {
        // An empty files list yields an empty url rather than null, and keeps files.first() from
        // throwing.
        if (node.files.isEmpty()) return ""
        // For qualities [HIGH, LOW], no file is MEDIUM, so the HIGH file's url is returned.
        return node.files.filter { it.quality == "MEDIUM" }.map { it.url }.firstOrNull() ?: node.files.first().url
    }
}
