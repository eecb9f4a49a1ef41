/*
 * Declares the typed view fields and the view model slot for the fragment_order_details_stub
 * layout, along with static factories that inflate that layout or bind an existing view from it.
 * Each factory passes R.layout.fragment_order_details_stub to the data binding library and returns
 * a binding of this type, such as FragmentOrderDetailsStubBindingImpl. That subclass fills these
 * final fields through the protected constructor and implements setViewModel, which writes
 * mViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public abstract class FragmentOrderDetailsStubBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView barcode;
    @NonNull
    public final android.widget.LinearLayout barcodeContainer;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView barcodeStr;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView date;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.RoundedButton electronicPassButton;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView glassesCount;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView hour;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView movieTitle;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView numberOfPlaces;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView theater;
    @Bindable
    protected com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 1. The view arguments become final fields, so they must be the views from the
     * inflated layout.
     */
    protected FragmentOrderDetailsStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView barcode
        , android.widget.LinearLayout barcodeContainer
        , com.gardenor.util.view.font.FontTextView barcodeStr
        , android.widget.ImageButton closeButton
        , com.gardenor.util.view.font.FontTextView date
        , com.gardenor.ccgsocle.views.base.RoundedButton electronicPassButton
        , com.gardenor.util.view.font.FontTextView glassesCount
        , com.gardenor.util.view.font.FontTextView hour
        , com.gardenor.util.view.font.FontTextView movieTitle
        , com.gardenor.util.view.font.FontTextView numberOfPlaces
        , com.gardenor.util.view.font.FontTextView theater
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcode = barcode;
        this.barcodeContainer = barcodeContainer;
        this.barcodeStr = barcodeStr;
        this.closeButton = closeButton;
        this.date = date;
        this.electronicPassButton = electronicPassButton;
        this.glassesCount = glassesCount;
        this.hour = hour;
        this.movieTitle = movieTitle;
        this.numberOfPlaces = numberOfPlaces;
        this.theater = theater;
    }
    /**
     * Null is accepted; the subclass then leaves every text null and every visibility at its
     * default on the next pass.
     */
    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM ViewModel);
    @Nullable
    public com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderDetailsStubBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * The component is passed unchanged to inflateInternal. A null root with attachToRoot false
     * leaves the inflated view detached.
     */
    @NonNull
    @Deprecated
    public static FragmentOrderDetailsStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_details_stub, null, false, component);
    }
    @NonNull
    public static FragmentOrderDetailsStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentOrderDetailsStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_details_stub, root, attachToRoot, component);
    }
    /**
     * view must be the root of a fragment_order_details_stub layout, and the result is cast to
     * this type.
     */
    public static FragmentOrderDetailsStubBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentOrderDetailsStubBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentOrderDetailsStubBinding)bind(component, view, R.layout.fragment_order_details_stub);
    }
}
