package com.gardenor.util.collection

/**
 * Returns an [IntArray] holding every value of this range, in order.
 */
inline fun IntRange.toIntArray(): IntArray {
	// For 2..5 this gives [2, 3, 4, 5]; an empty range gives an empty array.
	if (isEmpty()) return IntArray(0) else return IntArray(last - first + 1) { it -> first + it }
}
