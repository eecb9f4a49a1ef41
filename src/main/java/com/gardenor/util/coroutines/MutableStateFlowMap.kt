/*
 * Keeps a map whose writes go to the mutable copy returned by internalGetCollection() and are
 * followed by refresh(), while reads, forEach and getOrDefault answer from collection. Writes that
 * report whether anything changed call refresh() only on a change, and compute, computeIfAbsent,
 * computeIfPresent, merge, putAll, clear and replaceAll call it every time. The entries, keys and
 * values views wrap collection's own views, so edits made through them also end in refresh(). Two
 * factory functions build instances: one from pairs with the default copy functions, and one
 * backed by EnumMap copies for enum keys.
 */
package com.gardenor.util.coroutines

import com.gardenor.util.collection.internal.ImmutableMapView
import java.util.EnumMap
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.function.Function
import java.util.function.Predicate

/**
 * Map whose every mutation is applied to an internal mutable copy and then published through
 * refresh(). Reads go to the internal copy. Values are non-null, so a null return from put or
 * remove always means the key was absent.
 */
@Suppress("LeakingThis", "UNCHECKED_CAST")
class MutableStateFlowMap<K, V>(
    initValues: Map<K, V & Any> = emptyMap(),
    toMutableCollection: (Map<K, V & Any>) -> MutableMap<K, V & Any> =
        Map<K, V & Any>::toMutableMap,
    toCollection: (MutableMap<K, V & Any>) -> Map<K, V & Any> = Map<K, V & Any>::toMap,
) :
    StateFlowCollection<Map<K, V & Any>, MutableMap<K, V & Any>>(
        initValues,
        toMutableCollection,
        toCollection,
        {
            // Use ImmutableMapView to avoid copying
            ImmutableMapView(it)
        },
    ),
    MutableMap<K, V & Any> {
    // Reads use the internal copy, which each mutation publishes through refresh().
    override fun get(key: K): V? {
        return collection.get(key)
    }

    override val size: Int
        get() = collection.size
    // Built once on first access and then reused; it wraps collection's entry set so that its
    // mutators also call refresh().
    override val entries: MutableSet<MutableMap.MutableEntry<K, V & Any>> by lazy {
        UpdatingSet(collection.entries)
    }
    override val keys: MutableSet<K> by lazy { UpdatingSet(collection.keys) }
    override val values: MutableCollection<V & Any> by lazy {
        UpdatingCollection(collection.values)
    }

    override fun containsKey(key: K): Boolean {
        return key in collection
    }

    override fun containsValue(value: V & Any): Boolean {
        return collection.containsValue(value)
    }

    override fun isEmpty(): Boolean {
        return collection.isEmpty()
    }

    override fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    // Re-putting an equal value skips refresh: with "a" mapped to 1, put("a", 1) returns 1 and
    // publishes nothing, while put("b", 2) on a missing key returns null and refreshes.
    override fun put(key: K, value: V & Any): V? {
        val previousValue = internalGetCollection().put(key, value)
        if (previousValue != value) refresh()
        return previousValue
    }

    override fun putAll(from: Map<out K, V & Any>) {
        internalGetCollection().putAll(from)
        refresh()
    }

    override fun compute(
        key: K,
        remappingFunction: BiFunction<in K, in V?, out V?>,
    ): V? {
        return internalGetCollection().compute(key, remappingFunction).also {
            // We cannot compare since we don't know if we've changed it
            refresh()
        }
    }

    override fun computeIfAbsent(
        key: K,
        mappingFunction: Function<in K, out V?>,
    ): V & Any {
        return internalGetCollection().computeIfAbsent(key, mappingFunction).also {
            // We cannot compare since we don't know if we've changed it
            refresh()
        }
    }

    override fun computeIfPresent(
        key: K,
        remappingFunction: BiFunction<in K, in V & Any, out V?>,
    ): V? {
        return internalGetCollection().computeIfPresent(key, remappingFunction).also {
            // We cannot compare since we don't know if we've changed it
            refresh()
        }
    }

    // merge stores value when the key is absent, otherwise stores the remapping of the old and new
    // values, and removes the key if the remapping returns null.
    override fun merge(
        key: K,
        value: V & Any,
        remappingFunction: BiFunction<in V & Any, in V & Any, out V?>,
    ): V? {
        return internalGetCollection().merge(key, value, remappingFunction).also {
            // We cannot compare since we don't know if we've changed it
            refresh()
        }
    }

    override fun putIfAbsent(key: K, value: V & Any): V? {
        val previousValue = internalGetCollection().putIfAbsent(key, value)
        if (previousValue != value) refresh()
        return previousValue
    }

    // refresh runs only when an entry was actually taken out, which is exactly when the result is
    // non-null.
    override fun remove(key: K): V? {
        return internalGetCollection().remove(key).also {
            if (it != null) refresh()
        }
    }

    // Removes only if key currently maps to a value equal to value; the Boolean result decides
    // whether refresh runs.
    override fun remove(key: K, value: V & Any): Boolean {
        return internalGetCollection().remove(key, value).also {
            if (it) refresh()
        }
    }

    override fun replace(key: K, value: V & Any): V? {
        val previousValue = internalGetCollection().replace(key, value)
        if (previousValue != value) refresh()
        return previousValue
    }

    // The parameter shadows the collection property, so collection here means the incoming map.
    // The same mutable copy is cleared and refilled, and refresh runs once after both steps, never
    // between the clear and the putAll.
    override fun replace(collection: Map<K, V & Any>) {
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    // Returns true only when key mapped to oldValue and now holds newValue; on false the map is
    // left as it was and refresh is skipped.
    override fun replace(key: K, oldValue: V & Any, newValue: V & Any): Boolean {
        return internalGetCollection().replace(key, oldValue, newValue).also {
            if (it) refresh()
        }
    }

    // replaceAll gives no change flag, so refresh always follows.
    override fun replaceAll(function: BiFunction<in K, in (V & Any), out (V & Any)>) {
        internalGetCollection().replaceAll(function)
        refresh()
    }

    // Read-only operations such as forEach and getOrDefault go straight to collection and never
    // call refresh.
    override fun forEach(action: BiConsumer<in K, in V & Any>) {
        collection.forEach(action)
    }

    override fun getOrDefault(key: K, defaultValue: V & Any): V & Any {
        return collection.getOrDefault(key, defaultValue)
    }

    // Wraps one of collection's views. Queries pass through to delegate and iteration goes through
    // UpdatingIterator. Each mutator calls internalGetCollection() before editing delegate, then
    // calls refresh() when the edit reports a change.
    private open inner class UpdatingCollection<T>(private val delegate: MutableCollection<T>) :
        MutableCollection<T> {
        override val size: Int
            get() = delegate.size

        override fun contains(element: T): Boolean {
            return delegate.contains(element)
        }

        override fun containsAll(elements: Collection<T>): Boolean {
            return delegate.containsAll(elements)
        }

        override fun isEmpty(): Boolean {
            return delegate.isEmpty()
        }

        override fun iterator(): MutableIterator<T> {
            return UpdatingIterator(delegate.iterator())
        }

        override fun add(element: T): Boolean {
            return internalGetCollection().let {
                delegate.add(element).also { changed ->
                    if (changed) {
                        refresh()
                    }
                }
            }
        }

        override fun addAll(elements: Collection<T>): Boolean {
            return internalGetCollection().let {
                delegate.addAll(elements).also { changed ->
                    if (changed) {
                        refresh()
                    }
                }
            }
        }

        /**
         * clear has no change flag, so refresh follows even when delegate was already empty.
         */
        override fun clear() {
            return internalGetCollection().let {
                delegate.clear()
                refresh()
            }
        }

        override fun remove(element: T): Boolean {
            return internalGetCollection().let {
                delegate.remove(element).also { changed ->
                    if (changed) {
                        refresh()
                    }
                }
            }
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            return internalGetCollection().let {
                delegate.removeAll(elements).also { changed ->
                    if (changed) {
                        refresh()
                    }
                }
            }
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            return internalGetCollection().let {
                delegate.retainAll(elements).also { changed ->
                    if (changed) {
                        refresh()
                    }
                }
            }
        }

        override fun removeIf(filter: Predicate<in T>): Boolean {
            return internalGetCollection().let {
                delegate.removeIf(filter).also { changed ->
                    if (changed) {
                        refresh()
                    }
                }
            }
        }

        override fun toString(): String {
            return delegate.toString()
        }
    }

    // Adds only the MutableSet type to UpdatingCollection, so entries and keys can be returned as
    // sets with identical behaviour.
    private inner class UpdatingSet<T>(delegate: MutableSet<T>) :
        UpdatingCollection<T>(delegate), MutableSet<T>
}

/**
 * Copies pairs with Kotlin's toMap, where a repeated key keeps its last value, and relies on the
 * default copy functions.
 */
fun <K : Any, V : Any> mutableStateFlowMapOf(vararg pairs: Pair<K, V>): MutableStateFlowMap<K, V> {
    return MutableStateFlowMap(pairs.toMap())
}

/**
 * K is reified because EnumMap needs the enum's Class object. Both copy functions build EnumMap
 * instances, so the mutable copy and each published map stay EnumMaps. A later pair overwrites an
 * earlier pair that has the same key.
 */
inline fun <reified K : Enum<K>, V : Any> mutableStateFlowEnumMapOf(
    vararg pairs: Pair<K, V>,
): MutableStateFlowMap<K, V> {
    val collection = EnumMap<K, V>(K::class.java)
    for (pair in pairs) {
        collection[pair.first] = pair.second
    }
    return MutableStateFlowMap<K, V>(
        collection,
        toMutableCollection = { EnumMap(it) },
        toCollection = { EnumMap(it) },
    )
}
