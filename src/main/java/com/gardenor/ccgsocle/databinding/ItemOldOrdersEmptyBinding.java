/*
 * Declares the typed handle for the empty-list row layout. It has no view fields, only the EmptyVM
 * being shown, plus static factories that inflate item_old_orders_empty or attach to an already
 * inflated view. ItemOldOrdersEmptyBindingImpl supplies setViewModel and writes the label into the
 * layout's text view.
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

import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;

public abstract class ItemOldOrdersEmptyBinding extends ViewDataBinding {


    /**
     * Written by the subclass in setViewModel; getViewModel returns null until a view model is
     * set.
     */
    @Bindable
    protected EmptyVM mViewModel;


    /**
     * No views are passed in: the subclass keeps its own references to the root and the label
     * view, and _localFieldCount is the number of observed values.
     */
    protected ItemOldOrdersEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM viewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root with no binding component, attaching only when attachToRoot is true.
     */
    @NonNull
    public static ItemOldOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemOldOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOldOrdersEmptyBinding>inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_old_orders_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOldOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemOldOrdersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOldOrdersEmptyBinding>inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_old_orders_empty, null, false, component);
    }

    /**
     * The result is nullable, so callers binding an existing view must check for null.
     */
    @Nullable
    public static ItemOldOrdersEmptyBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Nullable
    @Deprecated
    public static ItemOldOrdersEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOldOrdersEmptyBinding) ViewDataBinding.bind(component, view, com.gardenor.ccgsocle.R.layout.item_old_orders_empty);
    }
}
