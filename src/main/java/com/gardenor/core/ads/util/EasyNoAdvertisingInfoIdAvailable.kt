/*
 * Signals that a required advertising identifier came back empty.
 */
package com.gardenor.core.ads.util

public class EasyNoAdvertisingInfoIdAvailable @JvmOverloads constructor(
    cause: Throwable? = null
) : Exception("AdvertisingIdInfo has been required but Android return empty value.", cause)
