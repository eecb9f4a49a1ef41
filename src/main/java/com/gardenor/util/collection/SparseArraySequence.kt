/*
 * Exposes a SparseArray as a Sequence of key/value pairs in index order, each iterator walking
 * indices from zero up to the size captured when it was created.
 */
package com.gardenor.util.collection

import android.util.SparseArray
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import kotlin.sequences.Sequence

internal class SparseArraySequence<T>(
    private val array: SparseArray<T>
) : Sequence<IntObjectPair<T>> {

    override fun iterator(): Iterator<IntObjectPair<T>> {
        return SparseArrayIterator()
    }

    private inner class SparseArrayIterator : Iterator<IntObjectPair<T>> {
        private var index = 0
        private val size = array.size()

        override fun hasNext(): Boolean {
            return size > index
        }

        override fun next(): IntObjectPair<T> {
            // Any insertion or removal since iterator() changes the size and makes this throw.
            if (array.size() != size) {
                throw ConcurrentModificationException()
            }
            if (index >= size) {
                throw NoSuchElementException()
            }
            // keyAt and valueAt share one index, so each pair stays aligned, and index 0 yields
            // the smallest key.
            val result = IntObjectPair(array.keyAt(index), array.valueAt(index))
            index++
            return result
        }
    }
}
