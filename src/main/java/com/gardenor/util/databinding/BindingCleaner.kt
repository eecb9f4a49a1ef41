package com.gardenor.util.databinding

import androidx.viewbinding.ViewBinding

/**
 * Implemented by a binding's owner that must release what it set on the binding when the view is
 * destroyed.
 */
interface BindingCleaner<T : ViewBinding> {
    /**
     * Undo here what the owner set on this binding, so nothing keeps holding its views.
     */
    fun onDestroyBinding(binding: T)
}
