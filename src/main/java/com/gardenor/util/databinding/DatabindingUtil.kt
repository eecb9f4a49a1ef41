/*
 * Helpers that keep only one tracked listener per id attached to a view. Factory functions build
 * the matching binding delegate for an activity, fragment or dialog fragment from a reified
 * binding type.
 */
@file:JvmName("DatabindingUtil")

package com.gardenor.util.databinding

import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.adapters.ListenerUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Tracks [listener] on this view: the previously tracked listener is removed, then [listener] is added.
 */
fun <V : View, L : Any?, AR : Any?, RR : Any?> V.addAndTrack(
        listener: L?,
        id: Int,
        addAction: V.(L) -> AR,
        removeAction: V.(L) -> RR
) {
    // trackListener stores listener under id and returns the one stored before. Calling again with
    // the same id therefore replaces the old listener, and passing null only detaches it.
    val old = ListenerUtil.trackListener(this, listener, id)
    if (old != null) {
        removeAction(old)
    }
    if (listener != null) {
        addAction(listener)
    }
}

/**
 * Tracks [listener] on [view], removing the previously tracked listener from [target] and adding [listener] to it.
 */
fun <T : Any?, L : Any?, AR : Any?, RR : Any?> addAndTrack(
        target: T,
        view: View,
        listener: L?,
        id: Int,
        addAction: T.(L) -> AR,
        removeAction: T.(L) -> RR
) {
    // The tracking tag lives on view, while add and remove act on target, for listeners held by an
    // object other than the view.
    val old = ListenerUtil.trackListener(view, listener, id)
    if (old != null) {
        removeAction(target, old)
    }
    if (listener != null) {
        addAction(target, listener)
    }
}

inline fun <A : ComponentActivity, reified T : ViewBinding> A.viewBinding(rootViewId: Int): ReadOnlyProperty<A, T> =
        ActivityViewBindingProperty(T::class.java, rootViewId)

inline fun <F : Fragment, reified T : ViewBinding> F.viewBinding(): ReadOnlyProperty<F, T> =
        FragmentViewBindingProperty(T::class.java)

/**
 * With the default rootViewId of 0, the binding is made on the dialog window's decor view itself.
 */
inline fun <DF : DialogFragment, reified T : ViewBinding> DF.viewBinding(rootViewId: Int = 0): ReadOnlyProperty<DF, T> =
        DialogFragmentViewBindingProperty(T::class.java, rootViewId)
