package com.gardenor.util.coroutines

import com.gardenor.util.collection.StateCollection
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base class implementing a [StateFlow] of a snapshottable mutable collection.
 */
abstract class StateFlowCollection<C, out MC : C>(
    source: C,
    toMutableCollection: (C) -> MC,
    /**
     * Allows to implement [snapshot],
     * while leaving the responsibility of implementing type transformations to children
     * to keep things type-safe (nullable vs non-nullable, mutability…).
     */
    private val toCollection: (MC) -> C,
    /**
     * We separate the mutable collection, which holds the state, and the
     * view, which is emitted to collectors to let them access values.
     * All updates of the state then produce a new value that is distinctive.
     */
    immutableViewCreator: (MC) -> C
) : StateFlow<C>, StateCollection<C> {
    /**
     * The source is copied, so later changes to it never reach this state.
     */
    protected val collection = toMutableCollection(source)
    /**
     * The view is created once from the backing collection and reused for every emission.
     */
    private val view = immutableViewCreator(collection)

    /**
     * Wrapping each emission with a fresh id defeats StateFlow's equality conflation, so a refresh
     * is emitted even when the contents compare equal.
     */
    private val flow = MutableStateFlow(UniqueView(view))

    /**
     * This returns the live mutable collection, not the emitted view.
     */
    override val value: C
        get() = collection

    override suspend fun collect(collector: FlowCollector<C>): Nothing =
        flow.collect { collector.emit(it.view) }

    /**
     * No replay cache is exposed, so any caller reading it gets an exception.
     */
    override val replayCache: List<C> get() = throw UnsupportedOperationException()

    /**
     * **Internal** - do not call this method from your code externally
     * as it unsafely exposes the backing collection.
     *
     * Be advised that if you mutate the collection state, you will need to call
     * [refresh].
     *
     * Prefer [doAndUpdate], which refreshes after the action,
     * with an optional predicate to decide whether it effectively has changed (refresh then) or not.
     */
    @PublishedApi
    internal fun internalGetCollection(): MC = collection

    /**
     * This is what you need to call after you've modified the collection.
     */
    override fun refresh() {
        // A new UniqueView is distinct from the previous one, so collectors are notified.
        flow.value = UniqueView(view)
    }

    /**
     * By default a Boolean result such as add or remove refreshes only when it is true; any other
     * result always refreshes.
     */
    inline fun <R> doAndUpdate(
        hasChangedPredicate: (R) -> Boolean = { it !is Boolean || it },
        action: MC.() -> R
    ): R =
        internalGetCollection()
            .let(action)
            .also { if (hasChangedPredicate(it)) refresh() }

    /**
     * Unlike value, this goes through toCollection, leaving subclasses to return an independent
     * copy.
     */
    override fun snapshot(): C = toCollection(collection)

    /**
     * Wraps the view with a random id, so that each refresh emits a distinct value.
     */
    private data class UniqueView<C>(
        val view: C,
        val id: UUID = UUID.randomUUID()
    )

    /**
     * Iterator that refreshes the state after each removal.
     */
    protected inner class UpdatingIterator<T>(
        private val delegate: MutableIterator<T>
    ) : MutableIterator<T> {
        override fun hasNext(): Boolean = delegate.hasNext()

        override fun next(): T = delegate.next()

        override fun remove() {
            // Removal goes through doAndUpdate so each one is refreshed and emitted.
            doAndUpdate { delegate.remove() }
        }
    }
}
