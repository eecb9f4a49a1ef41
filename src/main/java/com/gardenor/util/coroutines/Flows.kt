package com.gardenor.util.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.selects.select

fun <T> MutableSharedFlow<T>.emit(viewModel: ViewModel, value: T) {
    // Fire-and-forget: emission suspends inside viewModelScope, so it is dropped if the ViewModel
    // is cleared first.
    viewModel.viewModelScope.launch {
        emit(value)
    }
}

fun MutableSharedFlow<Unit>.call(viewModel: ViewModel) = emit(viewModel, Unit)

suspend fun MutableSharedFlow<Unit>.call() = emit(Unit)

/**
 * Starts the launch on a [CoroutineScope] a flow and executes [block] on each emitted item.
 * Useful if you want to specify which CoroutineScope's context starts a flow collection.
 *
 * Note that for collecting state flow lifecycle scoping, you can use:
 * ```
 * parentJob = flow.onEach {
 *         //Your code here are bound to the activity launchWhenResumed{} coroutineScope
 *     }.launchIn(launchWhenStartedScope)
 * ```
 *
 * @receiver A coroutine scope which will launch the collection
 * @param[flow] The flow which will be collected
 * @param[block] The block that will be called for each new flow element.
 * */
inline fun <T> CoroutineScope.startCollection(
        flow: Flow<T>,
        crossinline block: suspend (T) -> Unit
): Job {
    return launch {
        flow.collect {
            block.invoke(it)
        }
    }
}

/**
 * Applies [timeout][kotlinx.coroutines.withTimeout] to all values produced by upstream flow.
 *
 * On any update from the source flow, starts a timer, waiting for next value. If no new value is emitted within [timeoutDelay]
 *  milliseconds, fails with a [FlowTimeoutException].
 * Upstream value is emitted if a new one comes before timeout.
 * If upstream completes, downstream completes too without waiting for timeout (completion due to timeout is treated as a failure).
 * If upstream throws, exception is passed to downstream.
 *
 * @param timeoutDelay How long to wait for a new value to be emitted in the upstream flow.
 * When delay equals 0 (or negative), there is no wait for a new value and is used only to check that no new value started emitting.
 * @param timeoutScope CoroutineScope on which this flow is launched. Defaults to [CoroutineScope] using [Dispatchers.Default].
 */
fun <T> Flow<T>.timeout(
        timeoutDelay: Long,
        timeoutScope: CoroutineScope = CoroutineScope(
                Dispatchers.Default
        )
): Flow<T> = channelFlow {
    coroutineScope {
        val valuesChannel = produce {
            collect { send(TimeoutState.Value(it)) }
        }
        var latestTimeoutScope: ProducerScope<Unit>? = null
        var latestValue: TimeoutState = TimeoutState.Initial
        // Each pass races the next upstream value against a fresh timer; the loop ends only once a
        // Final state is set, either by upstream completion or by the timer firing first.
        while (latestValue !is TimeoutState.Final) {
            val timeoutChannel = timeoutScope.produce<Unit> {
                // The timer's scope is kept so that it can be closed once the loop ends.
                latestTimeoutScope = this
                delay(timeoutDelay)
                send(Unit)
            }
            select<Unit> {
                valuesChannel.onReceiveCatching {
                    // Cancels the pending timer before handling the result, so a value that
                    // arrives in time never also counts as a timeout.
                    timeoutChannel.cancel()
                    if (it.isSuccess) {
                        val received = it.getOrThrow()
                        latestValue = received
                        send(received.value)
                    } else {
                        // A failed receive means the producer's channel was closed because
                        // upstream completed, so the flow finishes without waiting out the timer.
                        latestValue = TimeoutState.Final.Done
                    }
                }
                timeoutChannel.onReceiveCatching {
                    // A cancelled timer closes its channel, and that closed result is ignored
                    // here, so only a delivered Unit marks a timeout.
                    if (it.isSuccess) {
                        latestValue = TimeoutState.Final.Timeout
                    }
                }
            }
        }
        latestTimeoutScope?.close()
        // The channel block returns normally after Done, so downstream completes; after Timeout it
        // throws instead, failing the flow.
        if (latestValue is TimeoutState.Final.Timeout) {
            throw FlowTimeoutException()
        }
    }
}

fun <T1, T2> combineToPair(f1: Flow<T1>, f2: Flow<T2>) = combine(f1, f2) { s1, s2 -> s1 to s2 }

/**
 * Create a new [StateFlow] with the mapped value of the current state flow.
 * However, it does not notify an emit if the transformation does not change the value.
 */
fun <T, R> StateFlow<T>.mapToState(
        coroutineScope: CoroutineScope,
        started: SharingStarted = SharingStarted.Eagerly,
        transform: (T) -> R
): StateFlow<R> {
    // The initial value is computed synchronously from the current state, so the result holds a
    // mapped value before its first collection. StateFlow's equality conflation drops repeated
    // equal results.
    return map(transform = transform)
            .stateIn(coroutineScope, started, transform(value))
}
