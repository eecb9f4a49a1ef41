/*
 * Declares the binding for the fragment_events layout: it keeps the events listing view and the
 * bound EventsFragmentVM. Its static inflate and bind methods hand the layout id to
 * ViewDataBinding, which creates the concrete binding and casts it to this type. After inflating
 * or binding, callers pass the model through setViewModel, which a subclass implements by storing
 * it and scheduling a rebind; getViewModel only returns the stored field.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM;
import com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView;

public abstract class FragmentEventsBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view mapped to the listing_events id, so it refers to
     * the same view for the binding's whole life.
     */
    @NonNull
    public final EventsVerticalListingContainerView listingEvents;

    @Bindable
    protected EventsFragmentVM mViewModel;

    protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EventsVerticalListingContainerView listingEvents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listingEvents = listingEvents;
    }

    /**
     * A null model is accepted; the subclass then binds with no model, so the selector model it
     * passes on is null.
     */
    public abstract void setViewModel(@Nullable EventsFragmentVM viewModel);

    @Nullable
    public EventsFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters for the new view.
        return (FragmentEventsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the view is created detached and without parent layout parameters.
        return (FragmentEventsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_events, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_events instead of inflating a new one.
     */
    public static FragmentEventsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentEventsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentEventsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_events);
    }
}
