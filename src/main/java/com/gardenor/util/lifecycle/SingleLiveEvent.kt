package com.gardenor.util.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like navigation and Snackbar messages.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 *
 *
 * This implementation can also be observed by multiple observers.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    /** Maps each registered wrapper to the original observer and its pending flag. */
    private val pendingObservers = ConcurrentHashMap<Observer<in T>, Pair<Observer<in T>, AtomicBoolean>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val newObserver = object : Observer<T> {
            override fun onChanged(t: T) {
                synchronized(pendingObservers) {
                    // Clearing the flag with compareAndSet lets each setValue reach a given
                    // observer once; a redelivery after rotation finds the flag false and is
                    // dropped.
                    val isPending = pendingObservers[this]?.takeIf { it.second.compareAndSet(true, false) }
                    if (isPending?.first != null) {
                        isPending.first.onChanged(t)
                    }
                }
            }
        }
        // The flag starts false, so a value set before observe is not replayed to the new
        // observer.
        synchronized(pendingObservers) { pendingObservers.put(newObserver, observer to AtomicBoolean(false)) }
        super.observe(owner, newObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // With the original observer as argument, the parent lookup misses the wrapper, which
        // stays registered but no longer finds an entry and forwards nothing.
        super.removeObserver(observer)
        synchronized(pendingObservers) {
            // Find and remove the actual observer.
            val iterator = pendingObservers.entries.iterator()
            while (iterator.hasNext()) {
                val (newObserver: Observer<in T>, observers: Pair<Observer<in T>, *>) = iterator.next()
                // Callers may pass either the wrapper or their own observer; only the first match
                // is removed, so an observer added twice needs two removals.
                if (observer == newObserver || observer == observers.first) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    override fun setValue(value: T) {
        synchronized(pendingObservers) {
            // Every flag is raised before dispatch, so each registered observer is owed exactly
            // this value.
            pendingObservers.values.forEach { (_, isPending) ->
                isPending.set(true)
            }
        }
        super.setValue(value)
    }
}
