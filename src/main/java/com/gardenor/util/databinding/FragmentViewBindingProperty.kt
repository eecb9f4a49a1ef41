/*
 * Binds to the fragment's root view and releases the binding when the view lifecycle is destroyed,
 * so each new view gets a fresh binding.
 */
package com.gardenor.util.databinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
        bindingClass: Class<T>
) : ReflectionViewBindingProperty<F, T>(bindingClass) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return thisRef.viewLifecycleOwner
    }
    override fun getView(thisRef: F): View {
        return thisRef.requireView()
    }
}
