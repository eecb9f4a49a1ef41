/*
 * Exposes the list kept by the LiveDataCollection base as a MutableList whose changes are followed
 * by refresh(). Reads go straight to collection. Each mutating call first fetches the list through
 * internalGetCollection(), applies the change there, and then calls refresh(). Calls that return a
 * Boolean refresh only when it is true, while index-based and whole-list operations refresh every
 * time they return. Iterators are wrapped so that their own add, remove and set follow the same
 * fetch, change and refresh order.
 */
package com.gardenor.util.lifecycle

import android.os.Build
import androidx.annotation.RequiresApi
import com.gardenor.util.collection.internal.ImmutableListView
import java.util.Collections
import java.util.Comparator
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.function.UnaryOperator
import java.util.stream.Stream

/**
 * The conversion functions and ImmutableListView are passed to the base class unchanged; by
 * default the conversions copy through toMutableList and toList.
 */
class MutableLiveList<T>(
        initValues: List<T> = emptyList(),
        toMutableCollection: (List<T>) -> MutableList<T> = List<T>::toMutableList,
        toCollection: (List<T>) -> List<T> = List<T>::toList
) : LiveDataCollection<List<T>, MutableList<T>>(
        initValues,
        toMutableCollection,
        toCollection,
        ::ImmutableListView
), MutableList<T> {
    override val size: Int get() = collection.size

    override fun contains(element: T): Boolean = collection.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = collection.containsAll(elements)

    override fun get(index: Int): T = collection[index]

    override fun indexOf(element: T): Int = collection.indexOf(element)

    override fun isEmpty(): Boolean = collection.isEmpty()

    override fun iterator(): MutableIterator<T> = UpdatingIterator(collection.iterator())

    override fun lastIndexOf(element: T): Int = collection.lastIndexOf(element)

    /**
     * Refresh depends on the Boolean from the underlying add: if it returns false, refresh() is
     * skipped and the list counts as unchanged.
     */
    override fun add(element: T): Boolean =
            internalGetCollection().add(element).also {
                if (it)
                    refresh()
            }

    /**
     * removeAt, set and add(index) report no change flag, so they refresh whenever they return; an
     * out-of-range index throws before refresh() is reached.
     */
    override fun removeAt(index: Int): T =
            internalGetCollection().removeAt(index).also {
                refresh()
            }

    override fun set(index: Int, element: T): T =
            internalGetCollection().set(index, element).also {
                refresh()
            }

    override fun add(index: Int, element: T) {
        internalGetCollection().add(index, element)
        refresh()
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean =
            internalGetCollection().addAll(index, elements).also {
                if (it)
                    refresh()
            }

    override fun addAll(elements: Collection<T>): Boolean =
            internalGetCollection().addAll(elements).also {
                if (it)
                    refresh()
            }

    /**
     * Refreshes even when the list was already empty.
     */
    override fun clear() = internalGetCollection().clear().also { refresh() }

    /**
     * Only the first equal element goes: removing 2 from [1, 2, 2] leaves [1, 2] and refreshes
     * once.
     */
    override fun remove(element: T): Boolean =
            internalGetCollection().remove(element).also {
                if (it)
                    refresh()
            }

    override fun removeAll(elements: Collection<T>): Boolean =
            internalGetCollection().removeAll(elements).also {
                if (it)
                    refresh()
            }

    override fun retainAll(elements: Collection<T>): Boolean =
            internalGetCollection().retainAll(elements).also {
                if (it)
                    refresh()
            }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun removeIf(filter: Predicate<in T>): Boolean =
            internalGetCollection().removeIf(filter).also {
                if (it)
                    refresh()
            }

    /**
     * Clears and refills with a single refresh() at the end, so the empty intermediate list never
     * gets a refresh of its own.
     */
    override fun replace(collection: List<T>) {
        with(internalGetCollection()) {
            clear()
            addAll(collection)
        }
        refresh()
    }

    override fun replaceAll(operator: UnaryOperator<T>) {
        internalGetCollection().replaceAll(operator)
        refresh()
    }

    /**
     * A null comparator makes Collections.sort use natural ordering, so the elements must then be
     * Comparable; refresh follows even if the order is unchanged.
     */
    override fun sort(comparator: Comparator<in T>?) {
        Collections.sort(internalGetCollection(), comparator)
        refresh()
    }

    /**
     * listIterator(index) starts before the element at index: with index 2 on [a, b, c], the first
     * next() returns c.
     */
    override fun listIterator(): MutableListIterator<T> = UpdatingListIterator(collection.listIterator())

    override fun listIterator(index: Int): MutableListIterator<T> = UpdatingListIterator(collection.listIterator(index))

    /**
     * Navigation calls are forwarded untouched, while add, remove and set run the fetch, change
     * and refresh sequence; if the delegate throws, for example remove() before any next(),
     * refresh() is never reached.
     */
    private inner class UpdatingListIterator(
            private val delegate: MutableListIterator<T>
    ) : MutableListIterator<T> {
        override fun add(element: T) {
            internalGetCollection() // Called for its side effect before the delegate is modified
            delegate.add(element)
            refresh()
        }

        override fun remove() {
            internalGetCollection() // Called for its side effect before the delegate is modified
            delegate.remove()
            refresh()
        }

        override fun set(element: T) {
            internalGetCollection() // Called for its side effect before the delegate is modified
            delegate.set(element)
            refresh()
        }

        override fun hasNext(): Boolean = delegate.hasNext()

        override fun hasPrevious(): Boolean = delegate.hasPrevious()

        override fun next(): T = delegate.next()

        override fun nextIndex(): Int = delegate.nextIndex()

        override fun previous(): T = delegate.previous()

        override fun previousIndex(): Int = delegate.previousIndex()
    }

    /**
     * These Java default methods read from collection; they are marked for API 24 because
     * java.util.function and streams exist only from that level.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun forEach(action: Consumer<in T>) = collection.forEach(action)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun parallelStream(): Stream<T> = collection.parallelStream()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun spliterator(): Spliterator<T> = collection.spliterator()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun stream(): Stream<T> = collection.stream()

    /**
     * Builds a separate MutableLiveList from the range [fromIndex, toIndex) using the default
     * conversion functions, not this instance's; subList(1, 3) on [a, b, c, d] starts from [b, c].
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableLiveList<T> =
            MutableLiveList(collection.subList(fromIndex, toIndex))
}
