/*
 * Supplies the binding for an activity from the view with rootViewId inside it. The binding is
 * released with the activity's own lifecycle.
 */
package com.gardenor.util.databinding

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

class ActivityViewBindingProperty<A : ComponentActivity, T : ViewBinding>(
        bindingClass: Class<T>,
        private val rootViewId: Int
) : ReflectionViewBindingProperty<A, T>(bindingClass) {

    override fun getView(thisRef: A): View {
        // requireViewById throws when no view has this id, so the content view must already be
        // set.
        return ActivityCompat.requireViewById(thisRef, rootViewId)
    }
    override fun getLifecycleOwner(thisRef: A): A {
        return thisRef
    }
}
