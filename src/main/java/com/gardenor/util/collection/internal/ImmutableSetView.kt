package com.gardenor.util.collection.internal

/**
 * Read-only view of a [Set]: no copy is taken, so later changes to the delegate show through.
 */
class ImmutableSetView<T>(private val delegate: Set<T>) : Set<T> by delegate {

    /**
     * Equal to any set with the same elements, as the delegate decides.
     */
    override fun equals(other: Any?) = delegate == other

    override fun hashCode() = delegate.hashCode()

    override fun toString() = delegate.toString()
}
