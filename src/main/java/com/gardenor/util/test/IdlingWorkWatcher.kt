/*
 * Adapts Espresso's CountingIdlingResource to WorkWatcher. Each onWorkStarted increments the
 * counter and each onWorkFinished decrements it, so the calls must come in pairs. Name, idle state
 * and callback registration are forwarded to the counter.
 */
package com.gardenor.util.test

import androidx.test.espresso.IdlingResource
import androidx.test.espresso.idling.CountingIdlingResource

open class IdlingWorkWatcher(name: String) : WorkWatcher {
    private val idlingResource = CountingIdlingResource(name)

    open val name: String get() = idlingResource.name
    open fun isIdleNow(): Boolean = idlingResource.isIdleNow
    open fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        idlingResource.registerIdleTransitionCallback(callback)
    }

    override fun onWorkStarted() = idlingResource.increment()
    override fun onWorkFinished() = idlingResource.decrement()
}
