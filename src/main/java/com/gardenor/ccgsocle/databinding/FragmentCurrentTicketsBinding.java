/*
 * Base type of the fragment_current_tickets binding. It exposes the closing cross and the orders
 * listing as fields, and holds the bound CurrentOrdersFragmentVM, which the subclass writes in
 * setViewModel. The static factories either inflate the layout or bind a view that already exists;
 * ViewDataBinding chooses the concrete subclass. The overloads that take no component pass
 * DataBindingUtil's default one.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.CurrentOrdersFragmentVM;
import com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView;

/**
 * Binding for the fragment_current_tickets layout: the advice card with its closing cross, and the
 * current orders listing.
 */
public abstract class FragmentCurrentTicketsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cross;

    @NonNull
    public final CurrentOrdersVerticalListingContainerView ticketListing;

    @Bindable
    protected CurrentOrdersFragmentVM mViewModel;

    protected FragmentCurrentTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cross, CurrentOrdersVerticalListingContainerView ticketListing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cross = cross;
        this.ticketListing = ticketListing;
    }

    /**
     * An implementation stores the view model, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CurrentOrdersFragmentVM viewModel);

    @Nullable
    public CurrentOrdersFragmentVM getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCurrentTicketsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_current_tickets, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root's layout attributes have nothing to resolve against; the caller
        // adds the view wherever it is needed.
        return (FragmentCurrentTicketsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_current_tickets, null, false, bindingComponent);
    }

    public static FragmentCurrentTicketsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrentTicketsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from fragment_current_tickets, without inflating it again.
        return (FragmentCurrentTicketsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_current_tickets);
    }
}
