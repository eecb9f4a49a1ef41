/*
 * Combines the outcomes of several image-processing runs into one result. It reads arrays of
 * success flags, output paths and error codes from its input data and fails the whole operation if
 * any flag is false.
 */
package com.gardenor.util.resource.internal

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.gardenor.util.work.inputData

internal class ImageProcessResultsWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    companion object {
        const val OPERATION_SUCCESS = "success"
        const val OPERATION_ERROR_CODE = "errorCode"
    }

    private val successes by inputData(OPERATION_SUCCESS, booleanArrayOf())
    private val outputPaths by inputData(
        ImageProcessWorker.EXTRA_OUTPUT_FILE_PATH,
        arrayOf<String>()
    )
    private val errorCodes by inputData(OPERATION_ERROR_CODE, intArrayOf())

    /**
     * An empty success array counts as success, because any() on it is false; the output paths are
     * passed on in both branches, and the error codes only on failure.
     */
    override fun doWork(): Result =
        if (successes.any { !it }) {
            Result.failure(
                workDataOf(
                    "com.gardenor.core.util.image.outputFilePaths" to outputPaths,
                    OPERATION_ERROR_CODE to errorCodes
                )
            )
        } else {
            Result.success(workDataOf("com.gardenor.core.util.image.outputFilePaths" to outputPaths))
        }
}
