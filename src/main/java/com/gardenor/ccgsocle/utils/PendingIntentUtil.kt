package com.gardenor.ccgsocle.utils

import android.app.PendingIntent
import android.os.Build

/**
 * PendingIntent flags with the mutability that Android 6 and later ask for (12 and later require
 * it).
 */
object PendingIntentUtil {

    fun cancelOrImmutable(): Int = PendingIntent.FLAG_CANCEL_CURRENT or immutable()

    fun noCreateOrImmutable(): Int = PendingIntent.FLAG_NO_CREATE or immutable()

    fun updateOrMutable(): Int = PendingIntent.FLAG_UPDATE_CURRENT or mutable()

    /**
     * FLAG_IMMUTABLE exists from API 23. Before that, 0 leaves the flags unchanged.
     */
    private fun immutable(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

    /**
     * FLAG_MUTABLE exists from API 31. Before that, a PendingIntent is mutable without any flag.
     */
    private fun mutable(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
}
