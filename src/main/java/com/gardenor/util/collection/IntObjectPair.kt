package com.gardenor.util.collection

/**
 * Holds an Int and a value as named properties.
 */
data class IntObjectPair<T>(val first: Int, val second: T)
