package com.gardenor.util.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Iterates over [Iterable] in parallel.
 *
 * Use it, for example, on the result of [Iterable.chunked] to handle
 * a long sequence of elements in an efficiently parallel way.
 *
 * Note that this is a [suspending function][suspend].
 */
suspend inline fun <T> Iterable<T>.parallelForEach(crossinline block: suspend (T) -> Unit) {
    // The scope waits for every async child, and a failure in one block cancels the others and is
    // rethrown here.
    coroutineScope {
        // All elements start at once, so for large inputs chunk first to bound the number of
        // coroutines.
        map { async { block(it) } }.awaitAll()
    }
}
