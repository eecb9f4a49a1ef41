/*
 * Maps between Bitmap.CompressFormat values and image MIME type strings in both directions,
 * handling the WebP variants added in API 30 alongside the older single WEBP constant.
 */
package com.gardenor.util.resource.internal

import android.graphics.Bitmap.CompressFormat
import android.os.Build
import java.util.NoSuchElementException

private const val PNG_MIME_TYPE = "image/png"
private val JPG_MIME_TYPES = arrayOf("image/jpeg", "image/jpg")
private const val WEBP_MIME_TYPE = "image/webp"
/**
 * On API 30 and above all three WebP constants map to the WebP MIME type; earlier only the
 * deprecated WEBP exists.
 */
private val WEBP_FORMATS =
    if (Build.VERSION.SDK_INT >= 30) {
        arrayOf(
            CompressFormat.WEBP,
            CompressFormat.WEBP_LOSSLESS,
            CompressFormat.WEBP_LOSSY
        )
    } else {
        @Suppress("DEPRECATION")
        arrayOf(CompressFormat.WEBP)
    }

/**
 * Formats other than JPEG, PNG and WebP yield an empty array.
 */
fun CompressFormat.getAcceptedMimeTypes(): Array<String> = when {
    this == CompressFormat.JPEG -> JPG_MIME_TYPES
    this == CompressFormat.PNG -> arrayOf(PNG_MIME_TYPE)
    WEBP_FORMATS.contains(this) -> arrayOf(WEBP_MIME_TYPE)
    else -> emptyArray()
}

/**
 * Quality matters only for WebP on API 30 and above: exactly 100 picks lossless, and 90, for
 * example, picks lossy.
 */
fun String.toCompressFormat(quality: Int): CompressFormat = when {
    this == PNG_MIME_TYPE -> CompressFormat.PNG
    JPG_MIME_TYPES.contains(this) -> CompressFormat.JPEG
    this == WEBP_MIME_TYPE -> when {
        Build.VERSION.SDK_INT >= 30 -> if (quality == 100) {
            CompressFormat.WEBP_LOSSLESS
        } else {
            CompressFormat.WEBP_LOSSY
        }
        else -> @Suppress("DEPRECATION") CompressFormat.WEBP
    }
    else -> throw NoSuchElementException("Unknown image mime type")
}
