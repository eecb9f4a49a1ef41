package com.gardenor.util.collection

/**
 * Holds two Ints as named properties.
 */
data class IntPair(val first: Int, val second: Int)
