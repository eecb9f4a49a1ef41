/*
 * Wraps a mutable list in a state holder so that each mutation made through the list interface is
 * followed by refresh(). Reads and the Java stream helpers go straight to `collection`. Mutators
 * instead fetch internalGetCollection(), change it, then call refresh(). Iterators are wrapped so
 * that their mutations refresh too. Converting between the read-only and mutable forms is left to
 * the lambdas handed to StateFlowCollection.
 */
package com.gardenor.util.coroutines

import com.gardenor.util.collection.internal.ImmutableListView
import java.util.Collections
import java.util.Comparator
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.function.UnaryOperator
import java.util.stream.Stream

/**
 * The defaults copy in both directions, with toMutableList for editing and toList for the
 * read-only form. ImmutableListView supplies the exposed view.
 */
class MutableStateFlowList<T>(
    initValues: List<T> = emptyList(),
    toMutableCollection: (List<T>) -> MutableList<T> = { it.toMutableList() },
    toCollection: (MutableList<T>) -> List<T> = { it.toList() },
) : StateFlowCollection<List<T>, MutableList<T>>(
    source = initValues,
    toMutableCollection = toMutableCollection,
    toCollection = toCollection,
    immutableViewCreator = { ImmutableListView(it) },
), MutableList<T> {
    override val size: Int get() = collection.size
    override fun contains(element: T): Boolean = collection.contains(element)
    override fun containsAll(elements: Collection<T>): Boolean = collection.containsAll(elements)
    override fun get(index: Int): T = collection[index]
    override fun indexOf(element: T): Int = collection.indexOf(element)
    override fun isEmpty(): Boolean = collection.isEmpty()
    override fun iterator(): MutableIterator<T> = UpdatingIterator(collection.iterator())
    override fun lastIndexOf(element: T): Int = collection.lastIndexOf(element)
    // Boolean mutators here and below refresh only when they report a change. For example,
    // remove(x) with x absent returns false and skips refresh. A call that throws never reaches
    // refresh.
    override fun add(element: T): Boolean = internalGetCollection().add(element).also { if (it) refresh() }
    // Index-based and Unit-returning mutators refresh every time, even when nothing changed, as
    // with clear() on an empty list.
    override fun add(index: Int, element: T) = internalGetCollection().add(index, element).also { refresh() }
    override fun addAll(index: Int, elements: Collection<T>): Boolean = internalGetCollection().addAll(index, elements).also { if (it) refresh() }
    override fun addAll(elements: Collection<T>): Boolean = internalGetCollection().addAll(elements).also { if (it) refresh() }
    override fun removeAt(index: Int): T = internalGetCollection().removeAt(index).also { refresh() }
    override fun set(index: Int, element: T): T = internalGetCollection().set(index, element).also { refresh() }
    override fun clear() = internalGetCollection().clear().also { refresh() }
    override fun remove(element: T): Boolean = internalGetCollection().remove(element).also { if (it) refresh() }
    override fun removeAll(elements: Collection<T>): Boolean = internalGetCollection().removeAll(elements).also { if (it) refresh() }
    override fun removeIf(filter: Predicate<in T>): Boolean = internalGetCollection().removeIf(filter).also { if (it) refresh() }
    // Clears and refills before a single refresh, so refresh runs once for the whole swap rather
    // than after the clear and again after the add.
    override fun replace(collection: List<T>) = internalGetCollection().run { clear(); addAll(collection); refresh() }
    override fun replaceAll(operator: UnaryOperator<T>) = internalGetCollection().replaceAll(operator).also { refresh() }
    override fun retainAll(elements: Collection<T>): Boolean = internalGetCollection().retainAll(elements).also { if (it) refresh() }
    // A null comparator makes Collections.sort use natural ordering, which requires the elements
    // to be Comparable.
    override fun sort(comparator: Comparator<in T>?) = Collections.sort(internalGetCollection(), comparator).also { refresh() }
    override fun listIterator(): MutableListIterator<T> = UpdatingListIterator(collection.listIterator())
    override fun listIterator(index: Int): MutableListIterator<T> = UpdatingListIterator(collection.listIterator(index))
    // Builds a separate MutableStateFlowList from the range of `collection`, using the default
    // conversion lambdas rather than this instance's.
    override fun subList(fromIndex: Int, toIndex: Int): MutableStateFlowList<T> = MutableStateFlowList(collection.subList(fromIndex, toIndex))
    override fun forEach(action: Consumer<in T>) = collection.forEach(action)
    override fun parallelStream(): Stream<T> = collection.parallelStream()
    override fun spliterator(): Spliterator<T> = collection.spliterator()
    override fun stream(): Stream<T> = collection.stream()

    // Refreshes the state after every mutation made through the iterator.
    private inner class UpdatingListIterator(
        private val delegate: MutableListIterator<T>,
    ) : MutableListIterator<T> {
        // Each mutation through the iterator is applied to the delegate and then refreshes, so
        // removing three elements while iterating refreshes three times.
        override fun add(element: T) = internalGetCollection().run { delegate.add(element); refresh() }
        override fun remove() = internalGetCollection().run { delegate.remove(); refresh() }
        override fun set(element: T) = internalGetCollection().run { delegate.set(element); refresh() }
        override fun hasNext(): Boolean = delegate.hasNext()
        override fun hasPrevious(): Boolean = delegate.hasPrevious()
        // Navigation only delegates, so iterating without mutating never refreshes.
        override fun next(): T = delegate.next()
        override fun nextIndex(): Int = delegate.nextIndex()
        override fun previous(): T = delegate.previous()
        override fun previousIndex(): Int = delegate.previousIndex()
    }
}
