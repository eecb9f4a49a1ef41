/*
 * Declares the binding for the fragment_express_reservation layout: it keeps the express showtimes
 * listing, its background frame, the floating action button, the map container and the bound
 * ExpressReservationVM. Its static inflate and bind methods give the layout id to ViewDataBinding,
 * which builds the concrete binding and casts it to this type. Callers then supply the model
 * through setViewModel, implemented by a subclass that stores it and schedules a rebind, while
 * getViewModel only returns the stored field.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.express.ExpressReservationVM;
import com.gardenor.ccgsocle.views.listing.express.ExpressShowtimesVerticalListingContainerView;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;

public abstract class FragmentExpressReservationBinding extends ViewDataBinding {
    /**
     * Each of the four view fields is set once by the constructor from the view mapped to the
     * matching id and is declared non-null.
     */
    @NonNull
    public final ExpressShowtimesVerticalListingContainerView expressListing;
    @NonNull
    public final FrameLayout expressShowtimesBackground;
    @NonNull
    public final EasyFloatingActionButton fab;
    @NonNull
    public final FrameLayout mapContainer;

    @Bindable
    protected ExpressReservationVM mViewModel;

    protected FragmentExpressReservationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ExpressShowtimesVerticalListingContainerView expressListing,
        FrameLayout expressShowtimesBackground, EasyFloatingActionButton fab,
        FrameLayout mapContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expressListing = expressListing;
        this.expressShowtimesBackground = expressShowtimesBackground;
        this.fab = fab;
        this.mapContainer = mapContainer;
    }

    /**
     * A null model is accepted; the subclass then binds with no model and passes a null selector
     * model to the included opener.
     */
    public abstract void setViewModel(@Nullable ExpressReservationVM viewModel);

    @Nullable
    public ExpressReservationVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return (FragmentExpressReservationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_express_reservation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the view is created detached and without parent layout
        // parameters.
        return (FragmentExpressReservationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_express_reservation, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static FragmentExpressReservationBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentExpressReservationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast succeeds only if the view was inflated from fragment_express_reservation, since
        // the layout id selects which binding class is created.
        return (FragmentExpressReservationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_express_reservation);
    }
}
