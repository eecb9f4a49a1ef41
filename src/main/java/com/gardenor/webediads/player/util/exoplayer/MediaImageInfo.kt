/*
 * A serializable holder for three optional image URIs, each serialized with UriAsStringSerializer
 * and null by default.
 */
package com.gardenor.webediads.player.util.exoplayer

import android.net.Uri

import kotlinx.serialization.Serializable

@Serializable
internal data class MediaImageInfo(
    @Serializable(with = UriAsStringSerializer::class) val chromecastHDUri: Uri? = null,
    @Serializable(with = UriAsStringSerializer::class) val chromecastLDUri: Uri? = null,
    @Serializable(with = UriAsStringSerializer::class) val contentPoster: Uri? = null
)
