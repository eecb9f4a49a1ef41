/*
 * Base exception for these ads, carrying a message, optional cause and a no-fill flag.
 */
package com.gardenor.core.ads.google.exceptions

open class EasyGoogleException(
    message: String,
    cause: Throwable? = null,
    @get:JvmName("isNoFill")
    val isNoFill: Boolean = false,
) : Exception(message, cause)
