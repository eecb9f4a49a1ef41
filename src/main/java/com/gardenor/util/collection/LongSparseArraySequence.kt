/*
 * Exposes a LongSparseArray as a Sequence of key/value pairs in index order. Each iterator starts
 * at index 0 and records the array's size when it is created. next throws
 * ConcurrentModificationException if that size has since changed.
 */
package com.gardenor.util.collection

import android.util.LongSparseArray
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class LongSparseArraySequence<T>(private val array: LongSparseArray<T>) : Sequence<LongObjectPair<T>> {
	override fun iterator(): Iterator<LongObjectPair<T>> {
		return SparseArrayIterator()
	}

	private inner class SparseArrayIterator : Iterator<LongObjectPair<T>> {
		private var index = 0
		private val size: Int = array.size()

		override fun hasNext(): Boolean {
			return size > index
		}

		override fun next(): LongObjectPair<T> {
			if (array.size() != size) {
				throw ConcurrentModificationException()
			}
			if (index >= size) {
				throw NoSuchElementException()
			}
			return LongObjectPair<T>(array.keyAt(index), array.valueAt(index++))
		}
	}
}
