/*
 * Observable SparseBooleanArray following the same pattern as LiveSparseArray: the initial array
 * is cloned into the internal one, and observers are handed a value built by
 * ImmutableSparseBooleanArray. Every mutator calls refresh afterwards, so observers hear about
 * put, clear or removeAt even when the contents end up unchanged.
 */
package com.gardenor.util.lifecycle

import android.util.SparseBooleanArray
import androidx.core.util.putAll
import com.gardenor.util.collection.internal.ImmutableSparseBooleanArray

class LiveSparseBooleanArray(
    initValues: SparseBooleanArray = SparseBooleanArray()
) : LiveDataCollection<SparseBooleanArray, SparseBooleanArray>(
    initValues,
    SparseBooleanArray::clone,
    SparseBooleanArray::clone,
    ::ImmutableSparseBooleanArray
), Cloneable {

    // The action returns whether it changed the array; observers are refreshed if any call did.
    inline fun forEach(action: (key: Int, value: Boolean) -> Boolean) {
        var hasChanged = false
        // The action is evaluated before hasChanged, so it runs for every entry. For example, if
        // the first of three calls returns true, the other two still run and one refresh follows.
        repeat(internalGetCollection().size()) {
            hasChanged = action(internalGetCollection().keyAt(it), internalGetCollection().valueAt(it)) || hasChanged
        }
        if(hasChanged) refresh()
    }

    fun size(): Int = collection.size()

    operator fun contains(key: Int): Boolean = collection.indexOfKey(key) >= 0

    /**
     * The constructor clones collection, so the new instance changes independently of this one.
     */
    public override fun clone(): LiveSparseBooleanArray = LiveSparseBooleanArray(collection)

    /**
     * An absent key yields valueIfKeyNotFound, false by default, so absence and a stored false
     * look alike; containsKey tells them apart.
     */
    @JvmOverloads operator fun get(key: Int, valueIfKeyNotFound: Boolean = false): Boolean = collection.get(key, valueIfKeyNotFound)

    fun containsKey(key: Int): Boolean = collection.indexOfKey(key) >= 0

    fun containsValue(value: Boolean): Boolean = collection.indexOfValue(value) >= 0

    fun append(key: Int, value: Boolean) {
        internalGetCollection().append(key, value)
        refresh()
    }

    fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    fun delete(key: Int) {
        internalGetCollection().delete(key)
        refresh()
    }

    fun put(key: Int, value: Boolean) {
        internalGetCollection().put(key, value)
        refresh()
    }

    fun putAll(other: SparseBooleanArray) {
        internalGetCollection().putAll(other)
        refresh()
    }

    fun removeAt(index: Int) {
        internalGetCollection().removeAt(index)
        refresh()
    }

    /**
     * Clears first so keys missing from collection are dropped, then copies and refreshes once.
     */
    override fun replace(collection: SparseBooleanArray) {
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    fun setValueAt(index: Int, value: Boolean) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }

    fun isEmpty(): Boolean = collection.size() == 0

    fun isNotEmpty(): Boolean = collection.size() != 0

    operator fun set(key: Int, value: Boolean) = put(key, value)

    fun keyAt(index: Int): Int = collection.keyAt(index)

    fun valueAt(index: Int): Boolean = collection.valueAt(index)

    fun indexOfKey(key: Int): Int = collection.indexOfKey(key)

    fun indexOfValue(value: Boolean): Int = collection.indexOfValue(value)

    override fun toString(): String = collection.toString()
}
