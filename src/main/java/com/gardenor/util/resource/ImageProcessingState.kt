/*
 * States of an image processing job; isTerminal marks the states after which
 * ImageProcessingResult.toFlow stops collecting.
 */
package com.gardenor.util.resource

import androidx.work.Data
import androidx.work.WorkInfo
import java.io.File

sealed class ImageProcessingState(val isTerminal: Boolean) {
    object Processing : ImageProcessingState(false)
    object Cancel : ImageProcessingState(true)
    data class Error(val errorState: WorkInfo.State, val outputData: Data) : ImageProcessingState(true) {
        val outputPaths = outputData.getStringArray("com.gardenor.core.util.image.outputFilePaths")
        /**
         * A missing error code array becomes empty, while outputPaths stays null when absent.
         */
        val errorCodes = outputData.getIntArray("errorCode") ?: intArrayOf()
    }

    data class Result(val files: List<File>) : ImageProcessingState(true)
    data class Success(val files: List<File>) : ImageProcessingState(false)
}
