/*
 * Tries a non-suspending send and reports only whether it succeeded.
 */
package com.gardenor.util.coroutines

import kotlinx.coroutines.channels.SendChannel

@Suppress("NOTHING_TO_INLINE")
inline fun <E> SendChannel<E>.offerCatching(o: E): Boolean = trySend(o).isSuccess
