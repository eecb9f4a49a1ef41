/*
 * Processes one image in the background and reports the outcome in its output data. The image
 * comes from a file path or, failing that, from a content URI that is first copied into a new
 * cache file. It then runs ImageProcessor.postProcessImage with limits built from the input data.
 * The success flag, an optional error code and the output path are written under keys that
 * ImageProcessResultsWorker reads.
 */
package com.gardenor.util.resource.internal

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.gardenor.util.application.findBestCacheDir
import com.gardenor.util.io.safeCopyTo
import com.gardenor.util.resource.ImageProcessResult
import com.gardenor.util.work.inputData
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageProcessWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    companion object {
        /**
         * The URI referring to the original uri for the image to process.
         */
        const val EXTRA_INPUT_URI = "inputUri"
        /**
         * The path of the image file to process.
         */
        const val EXTRA_INPUT_FILE_PATH = "inputFilePath"
        /**
         * The path of the processed output file.
         */
        const val EXTRA_OUTPUT_FILE_PATH = "outputFilePath"
        /**
         * The minimum allowed height.
         */
        const val EXTRA_MIN_HEIGHT = "com.gardenor.core.util.minHeight"
        /**
         * The minimum allowed width.
         */
        const val EXTRA_MIN_WIDTH = "com.gardenor.core.util.minWidth"
        /**
         * The formats allowed for the image.
         */
        const val EXTRA_COMPRESS_FORMATS = "com.gardenor.core.util.compressFormats"
        /**
         * The maximum allowed file size.
         */
        const val EXTRA_MAX_FILE_SIZE = "com.gardenor.core.util.maxFileSize"
        const val EXTRA_MAX_SIZE = "com.gardenor.core.util.maxSize"
        private const val TAG = "ImageProcessWorker"
        /**
         * A random UUID follows this prefix in toCachedFile, so each copy gets its own file name.
         */
        private const val RESULT_PREFIX = "result_"
    }

    private val inputFilePath by inputData(EXTRA_INPUT_FILE_PATH, null as String?)
    private val inputUri by inputData(EXTRA_INPUT_URI, null as String?)

    private val imageProcessor = ImageProcessor(context)
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val `in`: File?
        var shouldDeleteIn = false
        // A file path is used as it is and takes priority over the URI; only a URI is copied to
        // the cache, and only that copy is marked for deletion.
        `in` = inputFilePath?.let { File(it) } ?: inputUri?.let {
            Uri.parse(it)
        }?.let {
            shouldDeleteIn = true
            toCachedFile(it, applicationContext)
        }
        // Without an input file (neither key set, or the copy failed), the error code is 0 and
        // there is no output; a processing error keeps the input file as the output.
        val (errorCode: Int?, out) = `in`?.let {
            when (val result =
                imageProcessor.postProcessImage(`in`, Limits(inputData))) {
                is ImageProcessResult.Success ->
                    null to result.file

                is ImageProcessResult.Error ->
                    result.code to `in`
            }
        } ?: 0 to null
        var outPath: String? = null
        try {
            // Comparing canonical files keeps the copy when it is also the output, as on a
            // processing error where out is the input itself.
            if (shouldDeleteIn && `in` != null && `in`.canonicalFile != out?.canonicalFile) {
                `in`.delete()
            }
            outPath = out?.canonicalPath
        } catch (ioe: IOException) { /*NOTE just don't crash, doesn't matter if we leave a file */
        }
        // Both branches return Result.success; a processing error shows only through the success
        // flag and the error code.
        if (errorCode == null) Result.success(
            workDataOf(
                ImageProcessResultsWorker.OPERATION_SUCCESS to true,
                EXTRA_OUTPUT_FILE_PATH to outPath
            )
        ) else Result.success(
            workDataOf(
                ImageProcessResultsWorker.OPERATION_SUCCESS to false,
                ImageProcessResultsWorker.OPERATION_ERROR_CODE to errorCode,
                EXTRA_OUTPUT_FILE_PATH to outPath
            )
        )
    }

    @SuppressLint("Recycle")
    private fun toCachedFile(uri: Uri, context: Context, seekCacheOnSdCard: Boolean = true): File? {
        // A missing cache directory, or one that cannot be created, makes the method return null.
        val cacheDir = context.findBestCacheDir(seekCacheOnSdCard)?.run {
            if (exists() || mkdirs()) {
                this
            } else null
        }
        return cacheDir?.run { File(cacheDir, RESULT_PREFIX + UUID.randomUUID()) }
            ?.run target@{
                try {
                    // A null stream, a failed copy or a FileNotFoundException all yield null
                    // instead of a file.
                    context.contentResolver.openInputStream(uri)?.run {
                        if (safeCopyTo(this@target)) this@target else null
                    }
                } catch (fnfe: FileNotFoundException) {
                    null
                }
            }
    }
}
