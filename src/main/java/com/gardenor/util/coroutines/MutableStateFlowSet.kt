/*
 * Keeps a set whose writes go to the mutable copy from internalGetCollection() and whose reads,
 * forEach, streams and spliterator come from collection. Each Boolean mutator calls refresh() only
 * when it returns true, so adding an element that is already present or removing one that is
 * absent publishes nothing. clear and replace call refresh() unconditionally, and the iterator is
 * wrapped in UpdatingIterator.
 */
package com.gardenor.util.coroutines

import com.gardenor.util.collection.internal.ImmutableSetView
import java.util.Spliterator
import java.util.function.Consumer
import java.util.function.Predicate
import java.util.stream.Stream

/**
 * Set whose mutations are applied to an internal mutable copy and then published through
 * refresh(). Reads go to the internal copy.
 */
@Suppress("LeakingThis", "UNCHECKED_CAST")
class MutableStateFlowSet<T>(
    initValues: Set<T> = emptySet(),
    toMutableCollection: (Set<T>) -> MutableSet<T> = Set<T>::toMutableSet,
    toCollection: (MutableSet<T>) -> Set<T> = Set<T>::toSet,
) :
    StateFlowCollection<Set<T>, MutableSet<T>>(
        initValues,
        toMutableCollection,
        toCollection,
        {
            // Use ImmutableSetView to avoid copying
            ImmutableSetView(it)
        },
    ),
    MutableSet<T> {

    override val size: Int
        get() = collection.size

    override fun contains(element: T): Boolean {
        return collection.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return collection.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return collection.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return UpdatingIterator(collection.iterator())
    }

    // On {1, 2}, add(2) returns false and skips refresh, while add(3) returns true and refreshes.
    override fun add(element: T): Boolean {
        return internalGetCollection().add(element).also { changed ->
            if (changed) {
                refresh()
            }
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return internalGetCollection().addAll(elements).also { changed ->
            if (changed) {
                refresh()
            }
        }
    }

    // clear gives no change flag, so refresh runs even on an empty set.
    override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    override fun remove(element: T): Boolean {
        return internalGetCollection().remove(element).also { changed ->
            if (changed) {
                refresh()
            }
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return internalGetCollection().removeAll(elements).also { changed ->
            if (changed) {
                refresh()
            }
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return internalGetCollection().retainAll(elements).also { changed ->
            if (changed) {
                refresh()
            }
        }
    }

    // removeIf reports whether any element matched; when none match, the set is untouched and
    // refresh is skipped.
    override fun removeIf(filter: Predicate<in T>): Boolean {
        return internalGetCollection().removeIf(filter).also { changed ->
            if (changed) {
                refresh()
            }
        }
    }

    // The parameter shadows the collection property, so collection here is the incoming set. The
    // same mutable copy is cleared and refilled, and refresh runs once, after both steps.
    override fun replace(collection: Set<T>) {
        internalGetCollection().apply {
            clear()
            addAll(collection)
        }
        refresh()
    }

    override fun forEach(action: Consumer<in T>) {
        collection.forEach(action)
    }

    // Streams and the spliterator come from collection and never trigger refresh.
    override fun parallelStream(): Stream<T> {
        @Suppress("UNCHECKED_CAST") return collection.parallelStream() as Stream<T>
    }

    override fun spliterator(): Spliterator<T> {
        return collection.spliterator()
    }

    override fun stream(): Stream<T> {
        @Suppress("UNCHECKED_CAST") return collection.stream() as Stream<T>
    }
}
