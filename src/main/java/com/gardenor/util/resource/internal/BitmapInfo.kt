/*
 * Holds an image's pixel dimensions, file size, compression format and EXIF orientation, and
 * checks them against a Limits value's bounds on the longest side, minimum width and height, file
 * size and accepted formats.
 */
package com.gardenor.util.resource.internal

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import kotlin.math.max

internal data class BitmapInfo(
    var width: Int,
    var height: Int,
    var fileSize: Long,
    var format: Bitmap.CompressFormat?,
    var orientation: Int = ExifInterface.ORIENTATION_NORMAL
) {

    val maxSize: Int get() = max(width, height)

    fun fitsMaxSize(limits: Limits) = maxSize <= limits.maxSize

    fun fitsMinSize(limits: Limits) =
        width >= limits.minSize.width && height >= limits.minSize.height

    fun fitsMaxFileSize(limits: Limits) = fileSize <= limits.maxFileSize

    /**
     * An empty formats list accepts any format, including a null one.
     */
    fun hasCorrectFormat(limits: Limits) =
        limits.formats.isEmpty() || limits.formats.contains(format)

    fun fitsRequirements(limits: Limits) =
        fitsMaxSize(limits) && fitsMaxFileSize(limits) && hasCorrectFormat(limits)
}
