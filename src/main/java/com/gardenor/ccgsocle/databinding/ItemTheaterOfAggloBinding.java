/*
 * Declares the typed binding for the item_theater_of_agglo layout, exposing its check image and
 * locality text and holding the TheaterOfAggloVM that the implementing class binds. The static
 * inflate and bind methods without a component argument call
 * DataBindingUtil.getDefaultComponent(), do not keep its result, and forward null to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding to build the
 * binding.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public abstract class ItemTheaterOfAggloBinding extends ViewDataBinding {
    @Nullable
    protected com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM mViewModel;
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView localityName;

    protected ItemTheaterOfAggloBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView check
        , com.gardenor.util.view.font.FontTextView localityName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.localityName = localityName;
    }

    /**
     * In ItemTheaterOfAggloBindingImpl this also observes the view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM viewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTheaterOfAggloBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemTheaterOfAggloBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the inflated root is not attached and gets no layout
        // parameters from a container.
        return ViewDataBinding.<ItemTheaterOfAggloBinding>inflateInternal(inflater, R.layout.item_theater_of_agglo, null,
                    false, bindingComponent);
    }

    @NonNull
    public static ItemTheaterOfAggloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static ItemTheaterOfAggloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // Passing a parent with attachToParent false lets the root take layout parameters from
        // that parent without being added to it.
        return ViewDataBinding.<ItemTheaterOfAggloBinding>inflateInternal(inflater, R.layout.item_theater_of_agglo, parent,
                    attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemTheaterOfAggloBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemTheaterOfAggloBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library mapping item_theater_of_agglo to a subclass of this type.
        return (ItemTheaterOfAggloBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_theater_of_agglo);
    }
}
