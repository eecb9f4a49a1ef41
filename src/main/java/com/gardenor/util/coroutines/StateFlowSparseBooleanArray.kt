/*
 * Gives SparseBooleanArray the same StateFlowCollection wrapping, passing the initial array, two
 * clone references and the ImmutableSparseBooleanArray constructor to the base. Queries read the
 * base's collection property directly. Each mutator edits the array from internalGetCollection()
 * and then calls refresh(). forEach batches callback edits into at most one refresh.
 */
package com.gardenor.util.coroutines

import android.util.SparseBooleanArray
import androidx.core.util.containsKey
import androidx.core.util.containsValue
import androidx.core.util.keyIterator
import androidx.core.util.putAll
import androidx.core.util.valueIterator
import com.gardenor.util.collection.internal.ImmutableSparseBooleanArray
import kotlin.collections.BooleanIterator
import kotlin.collections.IntIterator

public class StateFlowSparseBooleanArray(initValues: SparseBooleanArray = SparseBooleanArray()) :
    StateFlowCollection<SparseBooleanArray, SparseBooleanArray>(
        initValues,
        SparseBooleanArray::clone,
        SparseBooleanArray::clone,
        ::ImmutableSparseBooleanArray
    ), Cloneable {
    public fun size(): Int = collection.size()

    /**
     * A key counts as present when indexOfKey gives a non-negative index, which works on every API
     * level.
     */
    public fun contains(key: Int) = indexOfKey(key) >= 0

    public override fun clone(): StateFlowSparseBooleanArray = StateFlowSparseBooleanArray(collection)

    // region SparseArray functions

    public fun containsKey(key: Int): Boolean = collection.containsKey(key)
    /**
     * SparseBooleanArray.get returns false for an absent key, so a false result does not tell a
     * missing key from a stored false; use contains for that.
     */
    public operator fun get(key: Int): Boolean = collection[key]
    public fun containsValue(value: Boolean): Boolean = collection.containsValue(value)
    /**
     * The second argument is returned when the key is absent.
     */
    public fun get(key: Int, value: Boolean): Boolean = collection[key, value]

    // mutating actions
    public fun append(key: Int, value: Boolean) {
        internalGetCollection().append(key, value)
        // Each mutator changes the internal array before calling refresh(), so the refresh sees
        // the new contents.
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

    public fun put(key: Int, value: Boolean) {
        internalGetCollection().put(key, value)
        refresh()
    }

    public fun putAll(other: SparseBooleanArray) {
        internalGetCollection().putAll(other)
        refresh()
    }

    public fun removeAt(index: Int) {
        internalGetCollection().removeAt(index)
        refresh()
    }

    public override fun replace(collection: SparseBooleanArray) {
        // Clear and putAll run back to back on the internal array, so replacing the contents
        // triggers one refresh instead of two.
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    public fun setValueAt(index: Int, value: Boolean) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }

    public operator fun set(key: Int, value: Boolean) {
        // Goes through put, giving one refresh per assignment.
        put(key, value)
    }

    public fun keyAt(index: Int): Int = collection.keyAt(index)
    public fun valueAt(index: Int): Boolean = collection.valueAt(index)
    public fun indexOfKey(key: Int): Int = collection.indexOfKey(key)
    public fun indexOfValue(value: Boolean): Int = collection.indexOfValue(value)
    public fun isEmpty(): Boolean = collection.size() == 0
    public fun isNotEmpty(): Boolean = collection.size() != 0
    public override fun toString(): String = collection.toString()
    // endregion

    // region SequencesJVM
    /** Iterator over the keys of the array. */
    public fun keyIterator(): IntIterator =
        collection.keyIterator()

    /** Iterator over the array's values */
    public fun valueIterator(): BooleanIterator =
        collection.valueIterator()

    // endregion

    /** Calls [action] for each entry and refreshes the state once if any call returned true. */
    public fun forEach(action: (key: Int, value: Boolean) -> Boolean) {
        internalGetCollection()
        val size = collection.size()
        var changed = false
        for (index in 0 until size) {
            // action(...) sits left of ||, so it still runs for every entry after one call has
            // returned true; results true, false over two entries give two calls and one refresh.
            changed = action(collection.keyAt(index), collection.valueAt(index)) || changed
        }
        if (changed) {
            refresh()
        }
    }
}
