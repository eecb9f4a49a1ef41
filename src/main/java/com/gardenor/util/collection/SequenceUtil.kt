/*
 * Builds lazy sequences that emit the given elements before this sequence's own. Each overload
 * converts its input and calls the Sequence version, which flattens the two.
 */
@file:JvmName("SequenceUtil")

package com.gardenor.util.collection

import kotlin.sequences.Sequence

fun <T> Sequence<T>.prepend(sequence: Sequence<T>): Sequence<T> {
	return sequenceOf(sequence, this).flatten()
}

fun <T> Sequence<T>.prepend(elements: Iterable<T>): Sequence<T> {
	return prepend(elements.asSequence())
}

fun <T> Sequence<T>.prepend(elements: Array<T>): Sequence<T> {
	return prepend(elements.asSequence())
}

fun <T> Sequence<T>.prepend(element: T): Sequence<T> {
	return prepend(sequenceOf(element))
}
