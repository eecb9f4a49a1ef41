package com.gardenor.util.collection

/**
 * Holds an Int and a Long as named properties.
 */
data class IntLongPair(val first: Int, val second: Long)
