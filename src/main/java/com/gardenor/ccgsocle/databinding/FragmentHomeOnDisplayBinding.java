/*
 * Declares the binding for the fragment_home_on_display layout, keeping the on-display listing, a
 * progress bar, the included locality selector opener binding and the bound OnDisplayFragmentVM.
 * The included binding is exposed here as a public field, so callers can reach it directly. Static
 * inflate and bind methods give the layout id to ViewDataBinding, which builds the concrete
 * binding and casts it to this type; setViewModel is left to a subclass that stores the model and
 * schedules a rebind.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;

public abstract class FragmentHomeOnDisplayBinding extends ViewDataBinding {
    /**
     * The listing and the progress bar are set once by the constructor from the views mapped to
     * their ids.
     */
    @NonNull
    public final OnDisplayVerticalListingContainerView listing;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Nested binding for the included opener layout; the subclass registers it as a child and
     * pushes the locality selector model and visibility into it.
     */
    @NonNull
    public final ViewLocalitySelectorOpenerBinding selector;

    /**
     * Set only through setViewModel and returned unchanged by getViewModel, null before the first
     * call.
     */
    @Bindable
    protected OnDisplayFragmentVM mViewModel;

    protected FragmentHomeOnDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OnDisplayVerticalListingContainerView listing, ProgressBar progressBar,
        ViewLocalitySelectorOpenerBinding selector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listing = listing;
        this.progressBar = progressBar;
        this.selector = selector;
    }

    /**
     * A null model is accepted; the subclass then passes a null selector model and visibility 0 to
     * the opener.
     */
    public abstract void setViewModel(@Nullable OnDisplayFragmentVM viewModel);

    @Nullable
    public OnDisplayFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; otherwise root only supplies layout
        // parameters.
        return (FragmentHomeOnDisplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_on_display, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the view is created detached and without parent layout
        // parameters.
        return (FragmentHomeOnDisplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_on_display, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view inflated from this layout instead of inflating a new one.
     */
    public static FragmentHomeOnDisplayBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentHomeOnDisplayBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentHomeOnDisplayBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_on_display);
    }
}
