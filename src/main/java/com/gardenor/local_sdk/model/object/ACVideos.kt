/*
 * Holds a deserialized list of video entries and picks one of them to expose as an IMedia, built
 * from the entry's title and a single file url. getMedia chooses the entry, and
 * getMediumQualityUrl then chooses the file within it. Both choices take the first match in list
 * order.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IMedia
import com.google.gson.annotations.SerializedName

class ACVideos : ArrayList<ACVideos.ACVideoItem?>() {

    // Prefers a French video that has files, otherwise any video that has files
    fun getMedia(): IMedia? {
        if (!isEmpty()) {
            // Null entries and entries with null files are skipped, because the safe calls make
            // both predicates false. An empty files list still counts as present.
            val selectedItem: ACVideoItem? = this.firstOrNull { it?.files != null && it?.language == "FRENCH" }
                ?: this.firstOrNull { it?.files != null }
            // The chosen entry's url can still be null, for example when its files list is empty,
            // and the Media is built anyway.
            selectedItem?.let { video ->
                return Media(video.title, getMediumQualityUrl(video))
            }
            return null
        }
        return null
    }

    // Prefers a non-blank MEDIUM quality url, otherwise any non-blank url
    private fun getMediumQualityUrl(video: ACVideoItem): String? {
        if (video.files?.isNotEmpty() == true) {
            var selectedItem = video.files.firstOrNull { !it.url.isNullOrBlank() && it.quality == "MEDIUM" }
            if (selectedItem == null) {
                 selectedItem = video.files.firstOrNull { !it.url.isNullOrBlank() }
            }
            return selectedItem?.url
        }
        return null
    }

    data class ACVideoItem(
        @SerializedName("duration") val duration: String?,
        @SerializedName("files") val files: List<ACVideosFile>?,
        @SerializedName("language") val language: String?,
        @SerializedName("snapshot") val snapshot: ACVideosSnapshot?,
        @SerializedName("title") val title: String?
    ) {
        data class ACVideosFile(
            @SerializedName("formats") val formats: List<String>?,
            @SerializedName("height") val height: Int?,
            @SerializedName("quality") val quality: String?,
            @SerializedName("size") val size: Int?,
            @SerializedName("url") val url: String?,
            @SerializedName("width") val width: Int?
        )

        data class ACVideosSnapshot(
            @SerializedName("url") val url: String?
        )
    }
}
