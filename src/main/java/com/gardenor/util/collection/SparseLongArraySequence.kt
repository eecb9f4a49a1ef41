/*
 * Exposes a SparseLongArray as a Sequence of IntLongPair; each iterator call starts a fresh index
 * walk that pairs keyAt with valueAt.
 */
package com.gardenor.util.collection

import android.util.SparseLongArray
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class SparseLongArraySequence(private val array: SparseLongArray) : Sequence<IntLongPair> {

    override fun iterator(): Iterator<IntLongPair> {
        return SparseArrayIterator()
    }

    private inner class SparseArrayIterator : Iterator<IntLongPair> {

        private val size = array.size()
        private var index = 0

        override fun hasNext(): Boolean {
            return size > index
        }

        override fun next(): IntLongPair {
            // The size captured when the iterator was created must still match, because an added
            // or removed entry would shift the indices, so iteration stops with an exception
            // instead.
            if (array.size() != size) {
                throw ConcurrentModificationException()
            }
            if (index >= size) {
                throw NoSuchElementException()
            }
            val item = IntLongPair(array.keyAt(index), array.valueAt(index))
            index++
            return item
        }
    }
}
