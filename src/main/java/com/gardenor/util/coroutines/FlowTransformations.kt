/*
 * Wraps standard kotlinx.coroutines Flow operators as plain functions on one object. Each function
 * takes the flow as its first argument and returns the library operator's result unchanged, so
 * callers can use them without extension-call syntax.
 */
package com.gardenor.util.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex

object FlowTransformations {
    fun <T : Any> filterNotNull(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    fun <T> withIndex(flow: Flow<T>): Flow<IndexedValue<T>> = flow.withIndex()

    fun <T> onEach(flow: Flow<T>, action: suspend (value: T) -> Unit): Flow<T> =
        flow.onEach(action)

    /**
     * Suspends until the first element arrives, then stops collecting; an empty flow throws
     * NoSuchElementException.
     */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    fun <T> filter(flow: Flow<T>, predicate: suspend (T) -> Boolean): Flow<T> =
        flow.filter(predicate)

    fun <T> filterNot(flow: Flow<T>, predicate: suspend (T) -> Boolean): Flow<T> =
        flow.filterNot(predicate)

    /**
     * Must be inline with a reified R so the type check still works after erasure at each call
     * site.
     */
    inline fun <reified R> filterIsInstance(flow: Flow<*>): Flow<R> {
        return flow.filterIsInstance<R>()
    }

    fun <T, R> map(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> =
        flow.map(transform)

    fun <T, R: Any> mapNotNull(flow: Flow<T>, transform: suspend (T) -> R?): Flow<R> =
        flow.mapNotNull(transform)
}
