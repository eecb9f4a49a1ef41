/*
 * Wraps a mutable collection in LiveData whose value is one view object built from that collection
 * at construction. Each refresh re-emits that same view, so observers read the current contents
 * through it. Mutations go through internalGetCollection or doAndUpdate and are followed by
 * refresh. snapshot returns a separate collection made by toCollection.
 */
package com.gardenor.util.lifecycle

import androidx.lifecycle.LiveData
import com.gardenor.util.collection.StateCollection
import com.gardenor.util.thread.isInMainThread

abstract class LiveDataCollection<C, MC : C> private constructor(
    private val view: C,
    protected val collection: MC,
    private val toCollection: (collection: MC) -> C
) : LiveData<C>(view), StateCollection<C> {

    private constructor(
        collection: MC,
        toCollection: (collection: MC) -> C,
        viewCreator: (collectionToView: MC) -> C
    ): this(
        viewCreator(collection),
        collection,
        toCollection
    )

    constructor(
        collection: C,
        toMutableCollection: (collection: C) -> MC,
        toCollection: (collection: MC) -> C,
        immutableViewCreator: (collection: MC) -> C
    ): this(
        toMutableCollection(collection),
        toCollection,
        immutableViewCreator
    )

    /**
     * Public inline functions cannot reach the protected collection, so they go through this
     * accessor; JvmSynthetic hides it from Java callers.
     */
    @JvmSynthetic
    fun internalGetCollection(): MC = collection

    /**
     * Non-Boolean results always refresh, but a Boolean result refreshes only when true, so an
     * action returning false sends no update.
     */
    inline fun <R> doAndUpdate(
        hasChangedPredicate: (result: R) -> Boolean = { it !is Boolean || it },
        action: (collection: MC) -> R
    ): R {
        val result = action(internalGetCollection())
        if(hasChangedPredicate(result)) refresh()
        return result
    }

    override fun refresh() {
        if(isInMainThread()) {
            setValue(view)
        } else {
            postValue(view)
        }
    }

    override fun snapshot(): C = toCollection(collection)

    protected inner class UpdatingIterator<T>(delegate: Iterator<T>) : MutableIterator<T> {

        private val delegate: MutableIterator<T> = delegate as MutableIterator<T>

        override fun hasNext(): Boolean = delegate.hasNext()

        override fun next(): T = delegate.next()

        override fun remove() {
            doAndUpdate {
                delegate.remove()
            }
        }
    }
}
