/*
 * Declares the binding for the item_empty_special_offers layout. The layout exposes no named
 * views, only a bindable EmptyVM reference whose setter a concrete subclass supplies. The static
 * factories either inflate the layout or bind a view that already exists. All of them end in
 * ViewDataBinding with the layout id fixed to item_empty_special_offers.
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
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;

abstract public class ItemEmptySpecialOffersBinding extends ViewDataBinding {

    @Bindable
    protected EmptyVM mViewModel;
    /**
     * The subclass passes the local field count straight through. There are no views to store at
     * this level.
     */
    protected ItemEmptySpecialOffersBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemEmptySpecialOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The value returned by getDefaultComponent is not used, and a null component is forwarded
        // instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemEmptySpecialOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEmptySpecialOffersBinding>inflateInternal(inflater, R.layout.item_empty_special_offers, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmptySpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, the same as the four-argument inflate
        // with a null root and false.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemEmptySpecialOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEmptySpecialOffersBinding>inflateInternal(inflater, R.layout.item_empty_special_offers, null, false, component);
    }

    @NonNull
    public static ItemEmptySpecialOffersBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component after the discarded default-component lookup.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ItemEmptySpecialOffersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from item_empty_special_offers, because
        // ViewDataBinding.bind selects the binding by that layout id.
        return (ItemEmptySpecialOffersBinding)bind(component, view, R.layout.item_empty_special_offers);
    }
}
