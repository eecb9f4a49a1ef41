/*
 * Wraps a SparseArray so it can be handed out wherever a SparseArray is expected while refusing
 * changes. The superclass storage is created empty with capacity zero and never used, and reads
 * are forwarded to the delegate. The delegate is held by reference, not copied, so changes made
 * through the original array still show through this wrapper.
 */
package com.gardenor.util.collection.internal

import android.util.SparseArray

/**
 * Immutable version of [SparseArray].
 */
class ImmutableSparseArray<T>(
    private val delegate: SparseArray<T>
) : SparseArray<T>(0) {

    /**
     * Returns the delegate's copy, which is a plain SparseArray rather than this wrapper, so the
     * copy can be changed.
     */
    override fun clone(): SparseArray<T> = delegate.clone()

    override fun equals(obj: Any?) = delegate.equals(obj)

    override fun hashCode() = delegate.hashCode()

    override fun toString(): String = delegate.toString()

    override fun contains(key: Int): Boolean = delegate.contains(key)

    override fun get(key: Int): T = delegate[key]

    override fun get(key: Int, valueIfKeyNotFound: T): T = delegate.get(key, valueIfKeyNotFound)

    /**
     * Mutators throw UnsupportedOperationException instead of reaching the delegate.
     */
    override fun delete(key: Int) = throw UnsupportedOperationException()

    override fun remove(key: Int) = throw UnsupportedOperationException()

    override fun removeAt(index: Int) = throw UnsupportedOperationException()

    override fun removeAtRange(index: Int, size: Int) = throw UnsupportedOperationException()

    override fun set(key: Int, value: T) = throw UnsupportedOperationException()

    override fun put(key: Int, value: T) = throw UnsupportedOperationException()

    override fun size(): Int = delegate.size()

    /**
     * Indices come from the delegate, so they line up with size().
     */
    override fun keyAt(index: Int): Int = delegate.keyAt(index)

    override fun valueAt(index: Int): T = delegate.valueAt(index)

    override fun setValueAt(index: Int, value: T) = throw UnsupportedOperationException()

    override fun indexOfKey(key: Int): Int = delegate.indexOfKey(key)

    override fun indexOfValue(value: T): Int = delegate.indexOfValue(value)

    override fun clear() = throw UnsupportedOperationException()

    override fun append(key: Int, value: T) = throw UnsupportedOperationException()

    override fun contentEquals(array: SparseArray<*>?): Boolean = delegate.contentEquals(array)

    override fun contentHashCode() = delegate.contentHashCode()
}
