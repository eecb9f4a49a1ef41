/*
 * Wraps a mutable set so that reads go straight to the inherited collection, while each mutation
 * goes through internalGetCollection() and then calls refresh(). Mutators that return a boolean
 * call refresh() only when it is true, so a no-op add, remove or retain triggers nothing; clear
 * and replace call it every time.
 */
package com.gardenor.util.lifecycle

import com.gardenor.util.collection.internal.ImmutableSetView
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.stream.Stream

/**
 * This implementation of [LiveSet] uses a [MutableSet] and automatically propagate changes to its [LiveData].
 */
class MutableLiveSet<T>(
    initValues: Set<T> = emptySet(),
    toMutableCollection: (Set<T>) -> MutableSet<T> = { it.toMutableSet() },
    toCollection: (MutableSet<T>) -> Set<T> = { it.toSet() }
) : LiveDataCollection<Set<T>, MutableSet<T>>(initValues, toMutableCollection, toCollection,
    { ImmutableSetView(it) }), MutableSet<T> {
    override val size: Int get() = collection.size
    override fun contains(element: T) = collection.contains(element)
    override fun containsAll(elements: Collection<T>) = collection.containsAll(elements)
    override fun isEmpty() = collection.isEmpty()
    override fun iterator(): MutableIterator<T> = UpdatingIterator(collection.iterator())
    // Example: adding an element already present returns false, so refresh() is skipped.
    override fun add(element: T) = internalGetCollection().add(element).also { if (it) refresh() }
    override fun addAll(elements: Collection<T>)
        = internalGetCollection().addAll(elements).also { if (it) refresh() }
    // clear returns Unit, so refresh() runs even when the set was already empty.
    override fun clear() = internalGetCollection().clear().also { refresh() }
    override fun remove(element: T) = internalGetCollection().remove(element).also { if (it) refresh() }
    override fun removeAll(elements: Collection<T>)
        = internalGetCollection().removeAll(elements).also { if (it) refresh() }
    // Clearing then adding gives one refresh() for the whole swap rather than one per element, and
    // it runs even if the new contents equal the old.
    override fun replace(collection: Set<T>) = with(internalGetCollection()) {
        clear()
        addAll(collection)
        refresh()
    }
    override fun retainAll(elements: Collection<T>)
        = internalGetCollection().retainAll(elements).also { if (it) refresh() }
    override fun forEach(action: Consumer<in T>) = collection.forEach(action)
    override fun parallelStream(): Stream<T> = collection.parallelStream()!!
    override fun spliterator(): Spliterator<T> = collection.spliterator()!!
    override fun stream(): Stream<T> = collection.stream()!!
    override fun removeIf(filter: Predicate<in T>) = internalGetCollection().removeIf(filter).also { if (it) refresh() }
}
