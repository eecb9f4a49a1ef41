/*
 * Extension helpers for searching a view tree by class and for changing one view's size, margins
 * and padding. The class searches walk up through parents or down through descendants, test each
 * node with Class.isInstance and cast the matches, while the reified wrappers supply the class
 * from the type argument. The margin setters change only MarginLayoutParams, and the size, margin
 * and updater helpers write the field and then reassign layoutParams so the view picks up the
 * change.
 */
@file:JvmName("ViewUtil")

package com.gardenor.util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants

inline fun <reified V : View> View.reifiedFindFirstParentByClass(): V? = findFirstParentByClass(V::class.java)

/**
 * Find first view in parent hierarchy having a className
 */
fun <V : View> View.findFirstParentByClass(cls: Class<out V>): V? {
    // The walk starts at the receiver, so a receiver matching cls returns itself; it ends with
    // null at the first parent that is not a View, such as the root's ViewParent.
    var activeParent: View? = this
    while (activeParent != null) {
        if (cls.isInstance(activeParent)) {
            return cls.cast(activeParent)
        } else {
            activeParent = (activeParent.parent as? View)
        }
    }
    return null
}

inline fun <reified V : View> View.reifiedFindViewByClass(): V? = findView(V::class.java)

inline fun <reified V : View> View.reifiedFindViewsByClass(): List<V> = findViews(V::class.java)

/**
 * Find all view in view hierarchy having a className
 */
fun <V : View> View.findViews(className: Class<out V>): List<V> {
    return if (this is ViewGroup) {
        val res = mutableListOf<V>()
        // descendants leaves out the receiver, so it is checked here first; the list holds the
        // receiver, then matching descendants in depth-first order.
        if (className.isInstance(this)) res.add(className.cast(this))
        for (child in descendants.filter { className.isInstance(it) }) {
            val view = className.cast(child)
            if (view != null) res.add(view)
        }
        res
    } else {
        if (className.isInstance(this)) {
            listOf(className.cast(this))
        } else {
            emptyList()
        }
    }
}

/**
 * Find first view in view hierarchy having a className
 */
fun <V : View> View.findView(className: Class<out V>): V? {
    // Checks in the same order as findViews, returning the first hit; a non-ViewGroup that does
    // not match gives null.
    return if (className.isInstance(this)) {
        className.cast(this)
    } else if (this is ViewGroup) {
        descendants.firstOrNull { className.isInstance(it) }?.let {
            className.cast(it)
        }
    } else null
}

val ViewGroup.recursiveChildren: Sequence<View>
    get() = descendants

/**
 * Unlike recursiveChildren, this checks direct children only.
 */
inline fun ViewGroup.firstOrNull(predicate: (View) -> Boolean) = this.children.firstOrNull { predicate(it) }

fun setWidth(view: View, width: Int) {
    (view.layoutParams as ViewGroup.LayoutParams).run {
        this.width = width
        view.layoutParams = this
    }
}

fun setHeight(view: View, height: Int) {
    (view.layoutParams as ViewGroup.LayoutParams).run {
        this.height = height
        view.layoutParams = this
    }
}

var View.leftMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    set(margin) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            this.leftMargin = margin
            layoutParams = this
        }
    }

var View.rightMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    set(margin) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            this.rightMargin = margin
            layoutParams = this
        }
    }

var View.topMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(margin) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            this.topMargin = margin
            layoutParams = this
        }
    }

var View.bottomMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    set(margin) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            this.bottomMargin = margin
            layoutParams = this
        }
    }

var View.leftPadding: Int
    get() = paddingLeft
    set(padding) = setPadding(padding, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(padding) = setPadding(paddingLeft, padding, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(padding) = setPadding(paddingLeft, paddingTop, padding, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(padding) = setPadding(paddingLeft, paddingTop, paddingRight, padding)

interface LayoutParamsUpdater<in P : ViewGroup.LayoutParams> {
    fun updateLayoutParams(layoutParams: P)
}

/**
 * Applies [updater] to the view's layout params, cast to [P], then sets them back on the view.
 */
fun <P : ViewGroup.LayoutParams> View.updateLayoutParams(updater: LayoutParamsUpdater<P>) {
    // Because of erasure this cast is not checked here, so a wrong P fails only when the updater
    // touches the params.
    @Suppress("UNCHECKED_CAST")
    val params = layoutParams as P
    updater.updateLayoutParams(params)
    // Reassigning the same object makes the view apply the changes made by the updater.
    layoutParams = params
}
