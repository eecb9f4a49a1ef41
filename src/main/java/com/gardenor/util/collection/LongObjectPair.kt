package com.gardenor.util.collection

/**
 * Holds a Long and a value as named properties.
 */
data class LongObjectPair<T>(val first: Long, val second: T)
