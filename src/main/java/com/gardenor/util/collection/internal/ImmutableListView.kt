package com.gardenor.util.collection.internal

/**
 * Read-only view of a [List]: no copy is taken, so later changes to the delegate show through.
 */
class ImmutableListView<T>(private val delegate: List<T>) : List<T> by delegate {

    /**
     * Equal to any list with the same elements, as the delegate decides.
     */
    override fun equals(other: Any?) = delegate == other

    override fun hashCode() = delegate.hashCode()

    override fun toString() = delegate.toString()
}
