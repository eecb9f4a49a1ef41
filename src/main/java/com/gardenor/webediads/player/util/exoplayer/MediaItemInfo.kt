/*
 * Describes one playable video and turns it into either an ExoPlayer MediaItem for local playback
 * or a Cast MediaQueueItem for a Cast receiver. The secondary constructor builds it from
 * PlayerParams and picks a single image source. Both conversions share the MIME type, which is
 * worked out from the URI once, when the object is built. The local item carries this object as
 * its tag. The Cast item carries it serialized to JSON and converted to org.json through
 * toBaseObject as custom data.
 */
package com.gardenor.webediads.player.util.exoplayer

import android.net.Uri
import androidx.core.net.toUri
import com.google.android.exoplayer2.C.CONTENT_TYPE_HLS
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import com.gardenor.webediads.player.models.PlayerParams
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import com.google.android.gms.cast.MediaMetadata as CastMediaMetadata

@Serializable
internal data class MediaItemInfo(
    @Serializable(with = UriAsStringSerializer::class) val uri: Uri,
    val title: String?,
    val imageInfo: MediaImageInfo?,
    val durationMillis: Long,
) {
    /**
     * This is a body property, so it is left out of serialization and of data-class equality. For
     * example, a URI ending in .m3u8 is inferred as HLS and gets the M3U8 type, while any other
     * inferred type falls back to MP4.
     */
    private val mimeType: String = if (Util.inferContentType(uri) == CONTENT_TYPE_HLS) {
        MimeTypes.APPLICATION_M3U8
    } else {
        MimeTypes.VIDEO_MP4
    }

    /**
     * Image priority is HD, then LD, then poster, and only one image field is passed. The else
     * branch still builds a MediaImageInfo even when the poster is null, so imageInfo is never
     * null from this constructor.
     */
    constructor(uri: Uri, playerParams: PlayerParams, durationMillis: Long) : this(
        uri = uri,
        title = playerParams.contentMedia?.contentTitle,
        imageInfo = when {
            playerParams.hasChromecastImageHdUrl() ->
                MediaImageInfo(
                    chromecastHDUri = playerParams.chromecastImageHdUrl?.toUri(),
                )
            playerParams.hasChromecastImageLdUrl() ->
                MediaImageInfo(
                    chromecastLDUri = playerParams.chromecastImageLdUrl?.toUri(),
                )
            else ->
                MediaImageInfo(
                    contentPoster = playerParams.contentMedia?.contentPoster?.toUri(),
                )
        },
        durationMillis = durationMillis,
    )

    /**
     * setTag(this) lets code that reads the item's tag get back this MediaItemInfo.
     */
    fun toMediaItem(): MediaItem =
        MediaItem.Builder()
            .setUri(uri)
            .setMimeType(mimeType)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .build()
            )
            .setTag(this)
            .build()

    fun toMediaQueueItem(): MediaQueueItem {
        // The URI string serves as the Cast content ID, and the stream is marked buffered rather
        // than live.
        val mediaInfoBuilder = MediaInfo.Builder(uri.toString())
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(mimeType)

        val mediaMetadata = CastMediaMetadata(CastMediaMetadata.MEDIA_TYPE_MOVIE).also { metadata ->
            if (title != null) {
                metadata.putString(CastMediaMetadata.KEY_TITLE, title)
            }
            val chromecastHdUri = imageInfo?.chromecastHDUri
            val chromecastLdUri = imageInfo?.chromecastLDUri
            val contentUri = imageInfo?.contentPoster
            // The first non-null URI wins, which matches the constructor's priority, so at most
            // one WebImage is attached even if a deserialized item has several image URIs set.
            when {
                chromecastHdUri != null -> metadata.addImage(WebImage(chromecastHdUri))
                chromecastLdUri != null -> metadata.addImage(WebImage(chromecastLdUri))
                contentUri != null -> metadata.addImage(WebImage(contentUri))
            }
        }

        // The custom data holds uri (as a string), title, imageInfo and durationMillis, but not
        // mimeType. If the encoding is not a JsonObject, no custom data is set. toKotlinJsonObject
        // is the reverse conversion.
        val mediaInfo = mediaInfoBuilder
            .setMetadata(mediaMetadata)
            .setStreamDuration(durationMillis)
            .apply {
                // Attaches the serialized item as custom data
                (Json.encodeToJsonElement(this@MediaItemInfo) as? JsonObject)
                    ?.toBaseObject()
                    ?.let { setCustomData(it) }
            }
            .build()

        // Autoplay makes the receiver start this item when the queue reaches it.
        return MediaQueueItem.Builder(mediaInfo)
            .setAutoplay(true)
            .build()
    }
}
