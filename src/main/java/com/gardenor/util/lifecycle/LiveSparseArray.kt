/*
 * Observable SparseArray keyed by Int. The initial array is cloned into an internal array, and
 * observers receive a value that ImmutableSparseArray builds over it. Read methods delegate
 * straight to the internal array. Each mutator changes the array and then calls refresh, which
 * notifies observers even when nothing changed, such as deleting an absent key.
 */
package com.gardenor.util.lifecycle

import android.util.SparseArray
import androidx.core.util.putAll
import com.gardenor.util.collection.internal.ImmutableSparseArray

class LiveSparseArray<T>(
    initValues: SparseArray<T> = SparseArray()
) : LiveDataCollection<SparseArray<T>, SparseArray<T>>(
    initValues,
    SparseArray<T>::clone,
    SparseArray<T>::clone,
    ::ImmutableSparseArray
), Cloneable {

    // The action returns whether it changed the array; observers are refreshed if any call did.
    inline fun forEach(action: (key: Int, value: T) -> Boolean) {
        var hasChanged = false
        // Writing action(...) || hasChanged keeps action running for every entry; with hasChanged
        // first, short-circuiting would skip all entries after the first change.
        repeat(internalGetCollection().size()) {
            hasChanged = action(internalGetCollection().keyAt(it), internalGetCollection().valueAt(it)) || hasChanged
        }
        if(hasChanged) refresh()
    }

    fun size(): Int = collection.size()

    /**
     * The constructor clones the passed array, so the copy shares no array with this one, only the
     * element references.
     */
    public override fun clone(): LiveSparseArray<T> = LiveSparseArray(collection)

    /**
     * An absent key returns valueIfKeyNotFound, null by default, so a stored null looks the same
     * as no entry.
     */
    @JvmOverloads operator fun get(key: Int, valueIfKeyNotFound: T? = null): T? = collection.get(key, valueIfKeyNotFound)

    operator fun contains(key: Int): Boolean = collection.indexOfKey(key) >= 0

    fun containsKey(key: Int): Boolean = collection.indexOfKey(key) >= 0

    fun containsValue(value: T): Boolean = collection.indexOfValue(value) >= 0

    fun delete(key: Int) {
        internalGetCollection().delete(key)
        refresh()
    }

    fun append(key: Int, value: T) {
        internalGetCollection().append(key, value)
        refresh()
    }

    fun clear() {
        internalGetCollection().clear()
        refresh()
    }

    fun put(key: Int, value: T) {
        internalGetCollection().put(key, value)
        refresh()
    }

    fun putAll(other: SparseArray<T>) {
        internalGetCollection().putAll(other)
        refresh()
    }

    fun remove(key: Int) {
        internalGetCollection().remove(key)
        refresh()
    }

    fun removeAt(index: Int) {
        internalGetCollection().removeAt(index)
        refresh()
    }

    fun removeAtRange(index: Int, size: Int) {
        internalGetCollection().removeAtRange(index, size)
        refresh()
    }

    /**
     * Clears before copying so that keys absent from the new array do not survive; one refresh
     * follows.
     */
    override fun replace(collection: SparseArray<T>) {
        internalGetCollection().apply {
            clear()
            putAll(collection)
        }
        refresh()
    }

    fun setValueAt(index: Int, value: T) {
        internalGetCollection().setValueAt(index, value)
        refresh()
    }

    fun isEmpty(): Boolean = collection.size() == 0

    fun isNotEmpty(): Boolean = collection.size() != 0

    operator fun set(key: Int, value: T) = put(key, value)

    fun keyAt(index: Int): Int = collection.keyAt(index)

    fun valueAt(index: Int): T = collection.valueAt(index)

    fun indexOfKey(key: Int): Int = collection.indexOfKey(key)

    fun indexOfValue(value: T): Int = collection.indexOfValue(value)

    override fun toString(): String = collection.toString()
}
