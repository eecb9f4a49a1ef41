/*
 * Presents a SparseBooleanArray as a lazy sequence of key and value pairs in index order, where
 * each iterator reads the live array and keeps the size it saw when created.
 */
package com.gardenor.util.collection

import android.util.SparseBooleanArray
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class SparseBooleanArraySequence(private val array: SparseBooleanArray) : Sequence<IntBooleanPair> {
    private inner class SparseArrayIterator : Iterator<IntBooleanPair> {
        private var index = 0
        private val _size = array.size()
        override fun hasNext() = _size > index
        override fun next(): IntBooleanPair {
            // Any size change since the iterator was created throws here.
            if (array.size() != _size) {
                throw ConcurrentModificationException()
            }
            if (index >= _size) {
                throw NoSuchElementException()
            }
            // keyAt reads index before the increment, so both calls use one position.
            return IntBooleanPair(array.keyAt(index), array.valueAt(index++))
        }
    }

    override fun iterator(): Iterator<IntBooleanPair> = SparseArrayIterator()
}
