/*
 * Reads and writes the EXIF orientation tag of an image file on disk, falling back quietly when
 * the file cannot be read or written.
 */
package com.gardenor.util.resource.internal

import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

fun File.getExifOrientationAttribute(): Int {
    return try {
        ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: IOException) {
        // An unreadable file reports the same default as a missing tag.
        ExifInterface.ORIENTATION_NORMAL
    }
}

fun File.setExifOrientationAttribute(orientation: Int) {
    try {
        val ei = ExifInterface(path)
        ei.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        ei.saveAttributes()
    } catch (e: IOException) {
        // Silent catch: the orientation is left unchanged
    }
}
