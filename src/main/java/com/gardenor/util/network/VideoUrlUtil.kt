/*
 * Recognises YouTube and Dailymotion links by substring matches on the host and extracts the video
 * identifier from a Uri, either from its last path segment or, for full YouTube URLs, with a
 * regex.
 */
@file:JvmName("VideoUrlUtil")

package com.gardenor.util.network

import android.net.Uri
import java.util.regex.Pattern

const val DM_HOST = "dailymotion.com"
const val DM_SHORT_HOST = "dai.ly"
const val YT_HOST = "www.youtube.com"
const val YT_SHORT_HOST = "youtu.be"

/**
 * The lookbehind skips past watch?v=, /videos/ or embed/ and then takes characters up to the first
 * #, & or ?.
 */
private val YT_PATTERN = Pattern.compile("(?<=watch\\?v=|/videos/|embed/)[^#&\\?]*")

fun Uri.isYoutubeLink(): Boolean {
    val host = this.host
    return host != null && (host.contains(YT_SHORT_HOST) || host.contains(YT_HOST))
}

fun Uri?.getYoutubeId(): String? {
    val host = this?.host
    return when {
        host == null -> null                                                        // Null Host
        host.contains(YT_SHORT_HOST) -> this?.lastPathSegment                       // Valid Identifier Returned
        host.contains(YT_HOST) -> { // Youtube Domain
            val matcher = YT_PATTERN.matcher(this.toString())
            if (matcher.find()) matcher.group() else null                           // Valid Identifier Returned
        }
        else -> null                                                                // Not Youtube Video
    }
}

fun Uri.isDailymotionLink(): Boolean {
    val host = this.host
    return host != null && (host.contains(DM_HOST) || host.contains(DM_SHORT_HOST))
}

/**
 * Drops everything from the last underscore, so x7abc_some-title gives x7abc and x7abc stays as it
 * is. A missing or blank segment gives null.
 */
fun Uri?.getDailymotionId() = this?.lastPathSegment?.takeIf { it.isNotBlank() }?.let {
    val index = it.lastIndexOf('_')
    when {
        index < 0 -> it
        else -> it.substring(0, index)
    }
}
