/*
 * Wraps a SparseBooleanArray as a read-only SparseBooleanArray: the empty superclass storage is
 * unused, lookups and index reads are forwarded to the delegate, and mutators throw
 * UnsupportedOperationException. The delegate is held by reference, so changes made through it
 * remain visible here.
 */
package com.gardenor.util.collection.internal

import android.util.SparseBooleanArray

/**
 * Immutable version of [SparseBooleanArray].
 */
class ImmutableSparseBooleanArray(private val delegate: SparseBooleanArray) : SparseBooleanArray(0) {

    /**
     * Hands back the delegate's copy as a plain, changeable SparseBooleanArray rather than this
     * wrapper.
     */
    override fun clone(): SparseBooleanArray = delegate.clone()

    override fun equals(obj: Any?) = delegate.equals(obj)

    override fun hashCode() = delegate.hashCode()

    override fun toString(): String = delegate.toString()

    /**
     * A missing key reads as false, the SparseBooleanArray default.
     */
    override fun get(key: Int): Boolean = delegate[key]

    override fun get(key: Int, valueIfKeyNotFound: Boolean): Boolean = delegate.get(key, valueIfKeyNotFound)

    override fun delete(key: Int) = throw UnsupportedOperationException()

    override fun removeAt(index: Int) = throw UnsupportedOperationException()

    override fun put(key: Int, value: Boolean) = throw UnsupportedOperationException()

    override fun size(): Int = delegate.size()

    override fun keyAt(index: Int): Int = delegate.keyAt(index)

    override fun valueAt(index: Int): Boolean = delegate.valueAt(index)

    override fun setValueAt(index: Int, value: Boolean) = throw UnsupportedOperationException()

    override fun indexOfKey(key: Int): Int = delegate.indexOfKey(key)

    override fun indexOfValue(value: Boolean): Int = delegate.indexOfValue(value)

    override fun clear() = throw UnsupportedOperationException()

    override fun append(key: Int, value: Boolean) = throw UnsupportedOperationException()
}
