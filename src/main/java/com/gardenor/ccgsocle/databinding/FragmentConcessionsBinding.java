/*
 * Base type of the fragment_concessions binding, exposing its one child, the families listing, as
 * a field. The static inflate and bind methods ask ViewDataBinding to build the binding, and it
 * returns the concrete subclass for this layout. The overloads that take no component pass
 * DataBindingUtil's default one.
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
import com.gardenor.ccgsocle.mvvm.listing.concession.ConcessionListingContainerView;

/**
 * Binding for the fragment_concessions layout: the listing of the concession families.
 */
public abstract class FragmentConcessionsBinding extends ViewDataBinding {
    @NonNull
    public final ConcessionListingContainerView rvFamilies;

    protected FragmentConcessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConcessionListingContainerView rvFamilies) {
        // _localFieldCount is the number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamilies = rvFamilies;
    }

    @NonNull
    public static FragmentConcessionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConcessionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_concessions and builds its binding; with attachToRoot true
        // the view is also added to root.
        return (FragmentConcessionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_concessions, root, attachToRoot, bindingComponent);
    }

    public static FragmentConcessionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConcessionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding over a view already inflated from this layout, without inflating it
        // again.
        return (FragmentConcessionsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_concessions);
    }
}
