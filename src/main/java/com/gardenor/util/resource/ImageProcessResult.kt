package com.gardenor.util.resource

import java.io.File

/**
 * Sealed, so a when over it is exhaustive with only the Error and Success branches.
 */
sealed class ImageProcessResult {
    /**
     * Result of a failed image processing.
     *
     * [originFile] is the original file image
     * [code] is the reason
     * [error] can be given for further debugging
     */
    data class Error(val originFile: File, val code: Int, val error: Throwable? = null) : ImageProcessResult()

    /**
     * Result of a successful image processing.
     */
    data class Success(val file: File) : ImageProcessResult()
}
