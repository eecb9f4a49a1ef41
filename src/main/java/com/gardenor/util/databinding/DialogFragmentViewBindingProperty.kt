package com.gardenor.util.databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.gardenor.util.view.requireWindow

class DialogFragmentViewBindingProperty<DF : DialogFragment, T : ViewBinding>(
        bindingClass: Class<T>,
        private val rootViewId: Int = 0
) : ReflectionViewBindingProperty<DF, T>(bindingClass) {

    /**
     * The view lifecycle when the fragment has a view, so the binding is released on each view teardown;
     * otherwise the fragment's own lifecycle.
     */
    override fun getLifecycleOwner(thisRef: DF): LifecycleOwner {
        return if (thisRef.view == null) thisRef else thisRef.viewLifecycleOwner
    }
    override fun getView(thisRef: DF): View {
        // Needs the dialog to exist; reading before it is created throws.
        return with(thisRef.requireDialog().requireWindow().decorView) {
            if (rootViewId == 0) {
                this
            } else {
                ViewCompat.requireViewById<View>(this, rootViewId)
            }
        }
    }
}
