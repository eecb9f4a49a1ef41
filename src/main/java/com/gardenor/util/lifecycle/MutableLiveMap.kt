/*
 * Exposes the map kept by the LiveDataCollection base as a MutableMap that calls refresh() after
 * changes. Reads use collection directly. Each mutating call fetches the map with
 * internalGetCollection(), applies the change, then refreshes, and skips the refresh when the
 * returned value shows no change. The entries, keys and values views are wrapped in UpdatingSet
 * and UpdatingCollection, so changes made through them follow the same fetch, change and refresh
 * order as calls on the map itself.
 */
package com.gardenor.util.lifecycle

import android.os.Build
import androidx.annotation.RequiresApi
import com.gardenor.util.collection.internal.ImmutableMapView
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.function.Function
import java.util.function.Predicate

/**
 * V is bound to Any, so in Kotlin a stored value is never null and a null result from get or
 * remove means the key had no mapping.
 */
class MutableLiveMap<K, V : Any>(
        initValues: Map<K, V> = emptyMap(),
        toMutableCollection: (Map<K, V>) -> MutableMap<K, V> = Map<K, V>::toMutableMap,
        toCollection: (Map<K, V>) -> Map<K, V> = Map<K, V>::toMap
) : LiveDataCollection<Map<K, V>, MutableMap<K, V>>(
        initValues,
        toMutableCollection,
        toCollection,
        ::ImmutableMapView
), MutableMap<K, V> {

    /**
     * Each view wrapper is built on first access from the view that collection exposes at that
     * moment; later reads of entries, keys or values return that same wrapper.
     */
    private val _entries by lazy { UpdatingSet(collection.entries) }
    private val _keys by lazy { UpdatingSet(collection.keys) }
    private val _values by lazy { UpdatingCollection(collection.values) }

    override val size: Int get() = collection.size

    override fun containsKey(key: K): Boolean = collection.containsKey(key)

    /**
     * A null value yields false without querying the map.
     */
    override fun containsValue(value: V): Boolean = value?.let { collection.containsValue(it) } ?: false

    override fun get(key: K): V? = collection[key]

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = _entries

    override val keys: MutableSet<K> get() = _keys

    override val values: MutableCollection<V> get() = _values

    override fun isEmpty(): Boolean = collection.isEmpty()

    override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    /**
     * compute, computeIfAbsent, computeIfPresent and merge refresh on every return, even when
     * nothing changes, for example computeIfAbsent on a key that is already present.
     */
    override fun compute(key: K, remappingFunction: BiFunction<in K, in V?, out V?>): V? =
            internalGetCollection().compute(key, remappingFunction).also { refresh() }

    override fun computeIfAbsent(key: K, mappingFunction: Function<in K, out V>): V =
            internalGetCollection().computeIfAbsent(key, mappingFunction).also { refresh() }

    override fun computeIfPresent(key: K, remappingFunction: BiFunction<in K, in V, out V?>): V? =
            internalGetCollection().computeIfPresent(key, remappingFunction).also { refresh() }

    override fun merge(key: K, value: V, remappingFunction: BiFunction<in V, in V, out V?>): V? =
            internalGetCollection().merge(key, value, remappingFunction).also { refresh() }

    /**
     * put returns the previous value, so refresh() is skipped only when it equals the new one:
     * putting 1 under a key already holding 1 returns 1 and does not refresh, while a new key
     * returns null and refreshes.
     */
    override fun put(key: K, value: V) = internalGetCollection().put(key, value).also {
        if (it != value)
            refresh()
    }

    override fun putAll(from: Map<out K, V>) {
        internalGetCollection().putAll(from)
        refresh()
    }

    /**
     * putIfAbsent returns the existing value, or null after inserting; refresh() is skipped only
     * when that result equals value.
     */
    override fun putIfAbsent(key: K, value: V) = internalGetCollection().putIfAbsent(key, value).also {
        if (it != value)
            refresh()
    }

    /**
     * Because values are non-null, a non-null result means a mapping was removed, and that is the
     * only case that refreshes.
     */
    override fun remove(key: K) = internalGetCollection().remove(key).also { if (it != null) refresh() }

    override fun remove(key: K, value: V): Boolean = value?.let {
        internalGetCollection().remove(key, value).also { if (it) refresh() }
    } ?: false

    /**
     * refresh() is skipped only when the returned old value equals value.
     */
    override fun replace(key: K, value: V) = internalGetCollection().replace(key, value).also {
        if (it != value)
            refresh()
    }

    /**
     * Clears and refills with a single refresh() at the end, so the empty intermediate map gets no
     * refresh of its own.
     */
    override fun replace(collection: Map<K, V>) {
        with(internalGetCollection()) {
            clear()
            putAll(collection)
        }
        refresh()
    }

    override fun replace(key: K, oldValue: V, newValue: V): Boolean = internalGetCollection().replace(key, oldValue, newValue).also { if (it) refresh() }

    /**
     * Refreshes after every call, whether or not function changed any value.
     */
    override fun replaceAll(function: BiFunction<in K, in V, out V>) {
        internalGetCollection().replaceAll(function)
        refresh()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun forEach(action: BiConsumer<in K, in V>) = collection.forEach(action)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun getOrDefault(key: K, defaultValue: V): V = collection.getOrDefault(key, defaultValue)

    /**
     * Wraps one view of the map: reads are forwarded, and each mutation fetches the map, changes
     * the view and then refreshes. Changes made through the keys, entries or values view reach the
     * backing map. The class is open so that UpdatingSet can reuse it.
     */
    private open inner class UpdatingCollection<T>(
            private val delegate: MutableCollection<T>
    ) : MutableCollection<T> {

        override fun iterator(): MutableIterator<T> = UpdatingIterator(delegate.iterator())

        override val size: Int get() = delegate.size

        // A false result or an exception from the delegate means refresh() is not called.
        override fun add(element: T): Boolean {
            internalGetCollection() // Called for its side effect before the delegate is modified
            return delegate.add(element).also {
                if (it)
                    refresh()
            }
        }

        override fun addAll(elements: Collection<T>): Boolean {
            internalGetCollection() // Called for its side effect before the delegate is modified
            return delegate.addAll(elements).also {
                if (it)
                    refresh()
            }
        }

        // Clearing a map view empties the backing map, and the refresh happens even if the map was
        // already empty.
        override fun clear() {
            internalGetCollection() // Called for its side effect before the delegate is modified
            delegate.clear()
            refresh()
        }

        override fun remove(element: T): Boolean {
            internalGetCollection() // Called for its side effect before the delegate is modified
            return delegate.remove(element).also {
                if (it)
                    refresh()
            }
        }

        // keys.removeAll(setOf("a")) on a map holding keys a and b drops the a entry from the map
        // and refreshes once.
        override fun removeAll(elements: Collection<T>): Boolean {
            internalGetCollection() // Called for its side effect before the delegate is modified
            return delegate.removeAll(elements).also {
                if (it)
                    refresh()
            }
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            internalGetCollection() // Called for its side effect before the delegate is modified
            return delegate.retainAll(elements).also {
                if (it)
                    refresh()
            }
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun removeIf(filter: Predicate<in T>): Boolean {
            internalGetCollection() // Called for its side effect before the delegate is modified
            return delegate.removeIf(filter).also {
                if (it)
                    refresh()
            }
        }

        override fun toString(): String = delegate.toString()

        override fun contains(element: T): Boolean = delegate.contains(element)

        override fun containsAll(elements: Collection<T>): Boolean = delegate.containsAll(elements)

        override fun isEmpty(): Boolean = delegate.isEmpty()

    }

    /**
     * Adds no behaviour to UpdatingCollection; it only lets the wrapper satisfy MutableSet for
     * entries and keys.
     */
    private inner class UpdatingSet<T>(delegate: MutableSet<T>) : UpdatingCollection<T>(delegate), MutableSet<T>
}
