/*
 * Holds the SDK's shared date formats. The fixed-pattern ones are single instances built once with
 * Locale.US, so digits and month names don't follow the device. The display formats are built anew
 * on each call from the locale last given to init.
 */
package com.gardenor.local_sdk.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date formats of the API (fixed, local time) and of the screens (in the locale given to init).
 */
object ModelDateUtil {

    /**
     * Used until init runs. A format already returned keeps the locale it was built with, so only
     * formats built after init follow the new locale.
     */
    private var locale: Locale = Locale.FRANCE

    /**
     * One shared instance. SimpleDateFormat keeps mutable state while parsing and formatting, so
     * calls from several threads at once need outside locking.
     */
    @JvmField
    val sdfyyyyMMddHHmmss = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    @JvmField
    val sdfyyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @JvmField
    val sdfHHmmDotted = SimpleDateFormat("HH:mm", Locale.US)

    val formatReturnedByApi = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    val formatToPerformCall = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    val formatForDeeplink = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Each read of this getter builds a new format in the current locale.
     */
    val tabDatesFormat: SimpleDateFormat
        get() = SimpleDateFormat("EEE d", locale)

    fun init(locale: Locale) {
        this.locale = locale
    }

    fun getDateFullTextDisplayFormat() = SimpleDateFormat("EEEE d MMMM", locale)

    fun getSimpleDisplayTime() = SimpleDateFormat("HH'h'mm", locale)

    fun getReleaseDateDisplayFormat() = SimpleDateFormat("d MMMM yyyy", locale)

    fun getReleaseWeekDateDisplayFormat() = SimpleDateFormat("d MMMM", locale)

    fun getFormatForOrderShare() = SimpleDateFormat("EEEE d MMMM 'à' HH'h'mm", locale)
}
