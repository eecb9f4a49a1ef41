/*
 * Creates a binding by reflectively calling the binding class's static bind(View) on the view each
 * subclass returns from getView.
 */
package com.gardenor.util.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.gardenor.util.primitives.requireMethod

abstract class ReflectionViewBindingProperty<R, T: ViewBinding>(
        private val bindingClass: Class<T>
) : ViewBindingProperty<R, T>() {

    /**
     * The receiver passed to invoke is null because bind is static.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindView(thisRef: R): T =
            requireMethod(bindingClass, "bind", View::class.java)
                    .invoke(null, getView(thisRef)) as T

    protected abstract fun getView(thisRef: R): View
}
