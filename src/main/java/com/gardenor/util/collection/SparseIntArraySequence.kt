/*
 * Wraps a SparseIntArray as a lazy sequence of key and value pairs; every iterator walks positions
 * 0 until the size it saw at creation.
 */
package com.gardenor.util.collection

import android.util.SparseIntArray
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class SparseIntArraySequence(private val array: SparseIntArray) : Sequence<IntPair> {
    private inner class SparseArrayIterator : Iterator<IntPair> {
        private var index = 0
        private val _size = array.size()
        /**
         * hasNext trusts the stored size, so after a removal it can still report true, and next
         * then throws.
         */
        override fun hasNext() = _size > index
        override fun next(): IntPair {
            if (array.size() != _size) {
                throw ConcurrentModificationException()
            }
            if (index >= _size) {
                throw NoSuchElementException()
            }
            // The post-increment moves on only after both reads, e.g. index 0 yields entry 0, then
            // becomes 1.
            return IntPair(array.keyAt(index), array.valueAt(index++))
        }
    }

    override fun iterator(): Iterator<IntPair> = SparseArrayIterator()
}
