/*
 * Converts between ExoPlayer media items and Cast queue items through MediaItemInfo. Going out,
 * the info must be the local configuration tag. Coming in, it is decoded from the media's custom
 * data. If the info is absent, either direction throws IllegalArgumentException.
 */
package com.gardenor.webediads.player.util.exoplayer

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

internal object MediaItemConverter :
    com.google.android.exoplayer2.ext.cast.MediaItemConverter {

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val itemInfo = mediaItem.localConfiguration?.tag as? MediaItemInfo
            ?: throw IllegalArgumentException("Media item should contain item info as tag")
        return itemInfo.toMediaQueueItem()
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val serializedItem = mediaQueueItem.media?.customData
            ?: throw IllegalArgumentException("Media queue item should contain serialized media item info")
        // The custom data is turned into a kotlinx JSON object before decoding.
        val info = Json.decodeFromJsonElement<MediaItemInfo>(serializedItem.toKotlinJsonObject())
        return info.toMediaItem()
    }
}
