/*
 * Caches one binding per delegate, created on the first read on the main thread. An inner
 * lifecycle observer clears the same cached field at onDestroy, so the next read binds again. An
 * owner that implements BindingCleaner is handed the binding before it is dropped.
 */
package com.gardenor.util.databinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.gardenor.util.thread.isInMainThread
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for a single [T] instance bound to an [R]
 */
@Suppress("UNCHECKED_CAST")
abstract class ViewBindingProperty<R, T : ViewBinding> : ReadOnlyProperty<R, T> {

    private val cleaner = Cleaner()

    private var viewBinding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        check(isInMainThread()) { "Current thread is not the main thread" }
        viewBinding?.let { return it }
        // When the owner is not a BindingCleaner, cleanable becomes null and destruction only
        // clears the cache.
        cleaner.cleanable = thisRef as? BindingCleaner<T>
        getLifecycleOwner(thisRef).lifecycle.addObserver(cleaner)
        return bindView(thisRef).also { viewBinding = it }
    }

    protected abstract fun bindView(thisRef: R): T

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    private inner class Cleaner : DefaultLifecycleObserver {
        var cleanable: BindingCleaner<T>? = null
        override fun onDestroy(owner: LifecycleOwner) {
            // The observer unregisters itself, so each new binding registers it again on its
            // current lifecycle owner.
            owner.lifecycle.removeObserver(this)
            cleanable?.onDestroyBinding(requireNotNull(viewBinding))
            cleanable = null
            viewBinding = null
        }
    }
}
