package com.gardenor.core.crash

import android.util.Log

/**
 * Reports an error the app recovers from.
 */
object EasyCrash {
    @JvmStatic
    fun logException(tag: String, message: String, throwable: Throwable) {
        // Only writes to the log at error level.
        Log.e(tag, message, throwable)
    }
}
