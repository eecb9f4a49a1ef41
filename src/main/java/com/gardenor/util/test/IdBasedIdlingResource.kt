/*
 * Tracks active operations by UUID and reports idle when none remain, in the shape of an Espresso
 * IdlingResource. Ids sit in a synchronized set, so a repeated activation counts once. The
 * callback fires only when removing an id empties the set.
 */
package com.gardenor.util.test

import androidx.test.espresso.IdlingResource
import java.util.Collections
import java.util.LinkedHashSet
import java.util.UUID

open class IdBasedIdlingResource(private val resourceName: String) {

    private val ids = Collections.synchronizedSet(LinkedHashSet<UUID>())

    private var callback: IdlingResource.ResourceCallback? = null

    open val name: String
        get() = resourceName

    open fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    open fun isIdleNow(): Boolean = ids.isEmpty()

    fun onIdActive(id: UUID) {
        ids.add(id)
    }

    fun onIdInactive(id: UUID) {
        if (ids.remove(id)) {
            if (ids.isEmpty()) callback?.onTransitionToIdle()
        }
    }
}
