package com.gardenor.util.collection.internal

/**
 * Read-only view of a [Map]: no copy is taken, so later changes to the delegate show through.
 */
class ImmutableMapView<K, V>(private val delegate: Map<K, V>) : Map<K, V> by delegate {

    /**
     * Equal to any map with the same entries, as the delegate decides.
     */
    override fun equals(other: Any?) = delegate == other

    override fun hashCode() = delegate.hashCode()

    override fun toString() = delegate.toString()
}
