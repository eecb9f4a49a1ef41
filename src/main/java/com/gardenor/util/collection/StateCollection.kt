package com.gardenor.util.collection

/**
 * A mutable collection published as observable state: [refresh] publishes it after a change,
 * [snapshot] gives an independent copy and [replace] swaps the whole content at once.
 */
interface StateCollection<C> {
    fun refresh()

    /**
     * The copy stays the same when the collection changes afterwards.
     */
    fun snapshot(): C

    fun replace(collection: C)
}
