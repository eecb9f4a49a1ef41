/*
 * A closed set of states: an Initial marker, a Value wrapping any type, and two markers, Timeout
 * and Done, grouped under Final.
 */
package com.gardenor.util.coroutines

internal sealed class TimeoutState {
    object Initial : TimeoutState()
    sealed class Final : TimeoutState() {
        object Timeout : Final()
        object Done : Final()
    }

    data class Value<T>(val value: T) : TimeoutState()
}
