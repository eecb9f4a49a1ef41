/*
 * Wraps an Android SparseArray in a StateFlowCollection, passing the base the initial array,
 * SparseArray::clone twice and the ImmutableSparseArray constructor. Reads go straight to the
 * base's collection property. Each mutator takes the array from internalGetCollection(), changes
 * it, then calls refresh() once. forEach lets a callback report its own edits, so a batch of
 * changes costs a single refresh.
 */
package com.gardenor.util.coroutines

import android.os.Build
import android.util.SparseArray
import androidx.core.util.containsKey
import androidx.core.util.containsValue
import androidx.core.util.keyIterator
import androidx.core.util.putAll
import androidx.core.util.valueIterator
import com.gardenor.util.collection.internal.ImmutableSparseArray
import kotlin.collections.IntIterator

public class StateFlowSparseArray<T : Any>(initValues: SparseArray<T> = SparseArray()) :
    StateFlowCollection<SparseArray<T>, SparseArray<T>>(initValues, SparseArray<T>::clone, SparseArray<T>::clone, ::ImmutableSparseArray),
    Cloneable {
    public fun size(): Int = collection.size()

    public override fun clone(): StateFlowSparseArray<T> = StateFlowSparseArray(collection)

    // region SparseArray functions

    public fun containsKey(key: Int): Boolean = collection.containsKey(key)
    /**
     * Returns null for an absent key, since no default is supplied here.
     */
    public operator fun get(key: Int): T? = collection[key]
    public fun containsValue(value: T): Boolean = collection.containsValue(value)
    public fun get(key: Int, valueIfKeyNotFound: T?): T? = collection[key, valueIfKeyNotFound]

    // mutating actions
    public fun append(key: Int, value: T) {
        internalGetCollection().append(key, value)
        // refresh() follows the mutation, so it runs against the already changed array; every
        // mutator below keeps this order.
        refresh()
    }

    public fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    public fun delete(key: Int) {
        internalGetCollection().delete(key)
        refresh()
    }

    public fun put(key: Int, value: T) {
        internalGetCollection().put(key, value)
        refresh()
    }

    public fun putAll(other: SparseArray<T>) {
        internalGetCollection().putAll(other)
        refresh()
    }

    public fun remove(key: Int) {
        internalGetCollection().remove(key)
        refresh()
    }

    public fun removeAt(index: Int) {
        internalGetCollection().removeAt(index)
        refresh()
    }

    public fun removeAtRange(index: Int, size: Int) {
        internalGetCollection().removeAtRange(index, size)
        refresh()
    }

    public override fun replace(collection: SparseArray<T>) {
        // Clear and putAll both act on the internal array before refresh() runs, so the whole swap
        // triggers one refresh instead of one per step.
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    public fun setValueAt(index: Int, value: T) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }

    public operator fun set(key: Int, value: T) {
        // Delegates to put, so an indexed assignment refreshes once.
        put(key, value)
    }

    public fun keyAt(index: Int): Int = collection.keyAt(index)
    public fun valueAt(index: Int): T = collection.valueAt(index)
    public fun indexOfKey(key: Int): Int = collection.indexOfKey(key)
    public fun indexOfValue(value: T): Int = collection.indexOfValue(value)
    public fun isEmpty(): Boolean = collection.size() == 0
    public fun isNotEmpty(): Boolean = collection.size() != 0
    public override fun toString(): String = collection.toString()

    /**
     * SparseArray.contains exists only from API level 30 (R); older versions fall back to
     * indexOfKey, which returns a negative index for a missing key.
     */
    public operator fun contains(key: Int): Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> collection.contains(key)
        else -> indexOfKey(key) >= 0
    }
    // endregion

    // region SequencesJVM
    /** Iterator over the keys of the array. */
    public fun keyIterator(): IntIterator =
        collection.keyIterator()

    /** Iterator over the array's values */
    public fun valueIterator(): Iterator<T> =
      collection.valueIterator()

    // endregion

    /** Calls [action] for each entry and refreshes the state once if any call returned true. */
    public fun forEach(action: (key: Int, value: T) -> Boolean) {
        internalGetCollection()
        // The size is read once, so the loop bound is the entry count at the start of iteration.
        val size = collection.size()
        var changed = false
        for (index in 0 until size) {
            // The action call sits left of ||, so it is never skipped: with results false, true,
            // false for three entries, all three run and changed ends true.
            changed = action(collection.keyAt(index), collection.valueAt(index)) || changed
        }
        // Refreshes at most once, and not at all when every call returned false or the array is
        // empty.
        if (changed) {
            refresh()
        }
    }
}
