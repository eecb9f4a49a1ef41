package com.gardenor.util.collection

import android.util.SparseArray
import androidx.core.util.keyIterator
import androidx.core.util.putAll

/**
 * A [Set] of primitive ints backed by a [SparseArray].
 */
class SparseIntSet : Set<Int> {

    /**
     * Each element is stored as a key mapped to Unit, so keys stay unique and sorted ascending,
     * and iteration returns them in that order.
     */
    private val backingMap: SparseArray<Unit>

    /** Returns a new [SparseIntSet] with a capacity of the size of [set] and the same elements. */
    constructor(set: SparseIntSet) : this(set.size) {
        // The new map is sized to the source's element count, so copying all its keys needs no
        // regrowth.
        backingMap.putAll(set.backingMap)
    }

    /** Returns a new [SparseIntSet] of elements from [iterable]. */
    constructor(iterable: Iterable<Int>) : this() {
        // Duplicates in the input collapse to one element, because putting an existing key only
        // overwrites its Unit value.
        addAll(iterable)
    }

    /** Returns a new [SparseIntSet] of elements from [sequence]. */
    constructor(sequence: Sequence<Int>) : this() {
        addAll(sequence)
    }

    /**
     * Returns a new [SparseIntSet] of elements from [array].
     *
     * @param array the values to be added as elements
     */
    constructor(array: IntArray) : this(initialCapacity = array.size) {
        // Capacity matches the array length, which can exceed the final size when the array holds
        // repeated values.
        addAll(array)
    }

    /**
     * Creates a new SparseIntSet to be backed by a [SparseArray].
     * Default capacity of this Set is zero elements.
     *
     * @param initialCapacity The initial capacity of the internal data structure.
     */
    @JvmOverloads
    constructor(initialCapacity: Int = 0) {
        backingMap = SparseArray(initialCapacity)
    }

    /** Adds the specified [element] to this SparseIntSet. */
    fun add(element: Int) {
        // Adding a key that is already present leaves the set unchanged.
        backingMap.put(element, Unit)
    }

    /**
     * Adds the specified [elements] to this SparseIntSet. If [elements] is a [SparseIntSet],
     * the underlying [SparseArray]s will be efficiently copied.
     */
    fun addAll(elements: Iterable<Int>) {
        if (elements is SparseIntSet) {
            // When the argument is another SparseIntSet, its keys are copied map to map and not
            // boxed one by one.
            backingMap.putAll(elements.backingMap)
        } else {
            elements.forEach { add(it) }
        }
    }

    /**
     * Adds the specified [elements] to this SparseIntSet.
     */
    fun addAll(elements: Sequence<Int>) {
        elements.forEach { add(it) }
    }

    /**
     * Adds the specified [elements] to this SparseIntSet.
     */
    fun addAll(elements: IntArray) {
        elements.forEach { add(it) }
    }

    /** Clears all elements in this SparseIntSet. */
    fun clear() {
        backingMap.clear()
    }

    /** "Removes" the specified [element] from this SparseIntSet. */
    fun remove(element: Int) {
        // Removing an absent element does nothing.
        backingMap.remove(element)
    }

    /** "Removes" the specified [elements] from this SparseIntSet. */
    fun removeAll(elements: Iterable<Int>) {
        elements.forEach { remove(it) }
    }

    /** "Removes" the specified [elements] from this SparseIntSet. */
    fun removeAll(elements: Sequence<Int>) {
        elements.forEach { remove(it) }
    }

    /** "Removes" the specified [elements] from this SparseIntSet. */
    fun removeAll(elements: IntArray) {
        elements.forEach { remove(it) }
    }

    /** Returns true if this SparseIntSet contains the specified [element]. */
    override fun contains(element: Int): Boolean {
        // indexOfKey returns a negative value for a missing key, so only a non-negative index
        // means the element is present.
        return backingMap.indexOfKey(element) >= 0
    }

    /** Returns true if this SparseIntSet contains all of the specified [elements]. */
    override fun containsAll(elements: Collection<Int>): Boolean {
        // This stops at the first element that is missing; an empty collection returns true.
        elements.forEach { if (!contains(it)) return false }
        return true
    }

    /** Returns true if this SparseIntSet contains all of the specified [elements]. */
    fun containsAll(elements: Iterable<Int>): Boolean {
        elements.forEach { if (!contains(it)) return false }
        return true
    }

    /** Returns true if this SparseIntSet contains all of the specified [elements]. */
    fun containsAll(elements: Sequence<Int>): Boolean {
        elements.forEach { if (!contains(it)) return false }
        return true
    }

    /** Returns true if this SparseIntSet contains all of the specified [elements]. */
    fun containsAll(elements: IntArray): Boolean {
        elements.forEach { if (!contains(it)) return false }
        return true
    }

    /** Returns true if this SparseIntSet contains no elements. */
    override fun isEmpty(): Boolean = backingMap.size() == 0

    override val size: Int
        get() = backingMap.size()

    /** Returns an Iterator over the elements of this SparseIntSet. */
    override fun iterator(): IntIterator {
        // The keys come back in ascending order, e.g. adding 5, 1 and 3 iterates 1, 3, 5.
        return backingMap.keyIterator()
    }

    /**
     * Returns a new SparseIntSet with all of the elements of this SparseIntSet and [elements].
     */
    operator fun plus(elements: Sequence<Int>): SparseIntSet {
        // The copy keeps this set unchanged; adding the sequence affects only the result.
        val result = SparseIntSet(this)
        result.addAll(elements)
        return result
    }
}
