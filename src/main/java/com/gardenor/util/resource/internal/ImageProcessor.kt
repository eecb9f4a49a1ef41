/*
 * Checks an image file against Limits and, when it falls outside them, writes a reduced copy into
 * a cache directory and returns that copy instead. postProcessImage reads only the header, size
 * and EXIF orientation into a BitmapInfo, then runs up to three passes in fixed order: pixel size,
 * file size, format. The passes share one decoded Bitmap and mutate the same BitmapInfo, so each
 * pass sees the dimensions, byte count and format the previous one left.
 */
package com.gardenor.util.resource.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.os.Build.VERSION.SDK_INT
import androidx.core.graphics.scale
import androidx.exifinterface.media.ExifInterface
import com.gardenor.util.application.findBestCacheDir
import com.gardenor.util.io.safeCopyTo
import com.gardenor.util.resource.ImageProcessResult
import com.gardenor.util.resource.calculateInSampleSize
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

internal class ImageProcessor(private val context: Context) {
    fun postProcessImage(imageFile: File, limits: Limits): ImageProcessResult {
        if (!imageFile.exists() || !imageFile.canRead()) {
            return ImageProcessResult.Error(imageFile, 0, IllegalArgumentException("File $imageFile is invalid"))
        }
        return try {
            // With inJustDecodeBounds only the header is read, so outWidth, outHeight and
            // outMimeType are filled without allocating pixels.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(imageFile.canonicalPath, options)

            val (width, height, fileSize) = Triple(options.outWidth, options.outHeight, imageFile.length())
            val initialFormat = options.outMimeType.toCompressFormat(COMPRESS_QUALITY)

            val info = BitmapInfo(width, height, fileSize, initialFormat, imageFile.getExifOrientationAttribute())

            // The minimum size is checked first because the passes below only shrink; an image
            // already inside every limit is returned as is, without copying.
            when {
                !info.fitsMinSize(limits) -> {
                    ImageProcessResult.Error(imageFile, 2)
                }
                info.fitsRequirements(limits) -> {
                    ImageProcessResult.Success(imageFile)
                }
                else -> {
                    val copy = copyFile(imageFile) ?: return ImageProcessResult.Error(imageFile, 1, IOException("Unable to copy file $imageFile for processing"))
                    // tailorToSize has already written the copy in minFormat, which lets
                    // tailorToFileSize skip its own format re-encode.
                    var alreadySaved = false
                    var processedBitmap: Bitmap? = null
                    if (!info.fitsMaxSize(limits)) {
                        processedBitmap = tailorToSize(processedBitmap, copy, info, limits)
                        alreadySaved = true
                    }
                    if (!info.fitsMaxFileSize(limits)) {
                        processedBitmap = tailorToFileSize(processedBitmap, copy, alreadySaved, info, limits)
                    }
                    if (!info.hasCorrectFormat(limits)) {
                        tailorToFormat(processedBitmap, copy, info, limits.minFormat)
                    }
                    // The shared bitmap is released once all passes are done; the copy on disk is
                    // what gets returned.
                    if (processedBitmap != null && !processedBitmap.isRecycled) {
                        processedBitmap.recycle()
                    }
                    ImageProcessResult.Success(copy)
                }
            }
        } catch (exception: Exception) {
            // Any decode, IO or encode failure in the passes ends up here, reported against the
            // original file.
            return ImageProcessResult.Error(imageFile, 3, exception)
        }
    }

    private fun resizeToRatio(
        bitmap: Bitmap,
        dstCopy: File,
        info: BitmapInfo,
        limits: Limits,
        ratio: Double
    ): Bitmap {
        // Truncation: 4000 x 3000 at ratio 0.32 gives 1280 x 960.
        val newWidth = (bitmap.width * ratio).toInt()
        val newHeight = (bitmap.height * ratio).toInt()

        // For non-JPEG output the rotation is baked into the pixels and the orientation reset to
        // NORMAL, so the tag written afterwards no longer asks for rotation.
        val derivedBitmap = if (needsRotation(limits.minFormat, info.orientation)) {
            resizeAndRotate(bitmap, info.orientation, newWidth, newHeight).also {
                info.orientation = ExifInterface.ORIENTATION_NORMAL
            }
        } else {
            bitmap.scale(newWidth, newHeight, false)
        }

        FileOutputStream(dstCopy).use {
            derivedBitmap.compress(limits.minFormat, COMPRESS_QUALITY, it)
        }
        // scale can return the same instance when the size is unchanged, as at ratio 1.0, so only
        // a new bitmap frees the source.
        if (bitmap != derivedBitmap) {
            bitmap.recycle()
        }
        dstCopy.setExifOrientationAttribute(info.orientation)

        info.apply {
            format = limits.minFormat
            fileSize = dstCopy.length()
            width = newWidth
            height = newHeight
        }
        return derivedBitmap
    }

    private fun copyFile(file: File): File? {
        // A null or uncreatable cache directory makes the copy fail, which postProcessImage
        // reports as an Error.
        val safeCacheDir = context.findBestCacheDir()?.takeIf {
            it.exists() || it.mkdirs()
        } ?: return null
        val copy = File(safeCacheDir, "${POSTPROCESS_PREFIX}${UUID.randomUUID()}")
        return file.takeIf { it.safeCopyTo(copy) }?.let { copy }
    }

    /**
     * Below API 28 the calculateInSampleSize helper is used; from 28 on it is integer division, so
     * 4000 against a limit of 3000 gives 1 and the exact scale is left to resizeToRatio.
     */
    private fun computeSampleSize(info: BitmapInfo, limits: Limits) = if (SDK_INT < 28) {
        calculateInSampleSize(info.maxSize, info.maxSize, limits.maxSize, limits.maxSize)
    } else {
        info.maxSize.div(limits.maxSize)
    }

    private fun tailorToSize(bitmap: Bitmap?, dstCopy: File, info: BitmapInfo, limits: Limits): Bitmap {
        val processedBitmap = bitmap ?: dstCopy.toBitmap(computeSampleSize(info, limits))
        val maxSize = maxOf(processedBitmap.width, processedBitmap.height)
        // Sampling may already bring the longest side within the limit; the bitmap is then
        // re-encoded at ratio 1.0 and info takes its real dimensions.
        return if (maxSize <= limits.maxSize) {
            resizeToRatio(processedBitmap, dstCopy, info, limits, 1.0).also {
                info.width = it.width
                info.height = it.height
            }
        } else {
            // A 4000 px longest side with maxSize 2000 gives coeff 0.5, so 4000 x 3000 becomes
            // 2000 x 1500.
            val coeff = limits.maxSize.toDouble() / maxSize.toDouble()
            resizeToRatio(processedBitmap, dstCopy, info, limits, coeff)
        }
    }

    private fun tailorToFileSize(
        bitmap: Bitmap?,
        dstCopy: File,
        alreadySaved: Boolean,
        info: BitmapInfo,
        limits: Limits
    ): Bitmap {
        var processedBitmap = bitmap ?: dstCopy.toBitmap()
        // When the copy still holds the original encoding, switching to minFormat alone may get
        // under the byte limit without resizing.
        if (!alreadySaved && !info.hasCorrectFormat(limits)) {
            tailorToFormat(processedBitmap, dstCopy, info, limits.minFormat)
            if (info.fitsMaxFileSize(limits)) {
                return processedBitmap
            }
        }
        while (!info.fitsMaxFileSize(limits)) {
            // The dimension factor is the limit-to-size byte ratio times 4/5: a 1,000,000-byte
            // limit on a 2,500,000-byte file gives 0.4 x 0.8 = 0.32; the loop repeats until the
            // file fits.
            val coeff = limits.maxFileSize.toDouble() / info.fileSize.toDouble() * 4.0 / 5.0
            processedBitmap = resizeToRatio(processedBitmap, dstCopy, info, limits, coeff)
            info.fileSize = dstCopy.length()
        }
        return processedBitmap
    }

    private fun tailorToFormat(
        bitmap: Bitmap?,
        dstCopy: File,
        info: BitmapInfo,
        format: CompressFormat
    ) {
        val processedBitmap = bitmap ?: dstCopy.toBitmap()
        FileOutputStream(dstCopy).use {
            processedBitmap.compress(format, COMPRESS_QUALITY, it)
        }
        info.fileSize = dstCopy.length()
        info.format = format
        dstCopy.setExifOrientationAttribute(info.orientation)
    }

    private fun needsRotation(format: CompressFormat, orientation: Int): Boolean {
        // Only non-JPEG output with a 90, 180 or 270 degree tag has its pixels rotated; JPEG
        // output keeps the tag instead.
        return format != CompressFormat.JPEG && orientation in PROBLEMATIC_ORIENTATIONS
    }

    private fun resizeAndRotate(bitmap: Bitmap, orientation: Int, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix().apply {
            postScale(newWidth / bitmap.width.toFloat(), newHeight / bitmap.height.toFloat())
            when (orientation) {
                // Rotating by the tagged angle applies the EXIF rotation to the pixels.
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            }
        }
        // The matrix scales then rotates, so for 90 and 270 the result has newHeight x newWidth
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    private fun File.toBitmap(inSampleSize: Int = 1): Bitmap {
        return if (SDK_INT >= 28) {
            val source: ImageDecoder.Source = ImageDecoder.createSource(this)
            ImageDecoder.decodeBitmap(source) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                decoder.setTargetSampleSize(inSampleSize)
            }
        } else {
            val options = BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
            }
            BitmapFactory.decodeFile(canonicalPath, options)
        }
    }

    companion object {
        private val PROBLEMATIC_ORIENTATIONS = intArrayOf(
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_ROTATE_270
        )
        private const val COMPRESS_QUALITY = 90
        private const val POSTPROCESS_PREFIX = "postprocess_"
    }
}
