/*
 * Declares the typed handle for the old-order stub row layout: final references to its eight
 * views, the OldOrderStubVM being shown, and static factories that either inflate
 * item_old_order_stub or attach to an already inflated view. ItemOldOrderStubBindingImpl supplies
 * setViewModel and the binding logic; this class only stores what that constructor passes in.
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

public abstract class ItemOldOrderStubBinding extends ViewDataBinding {

    @NonNull

    public final androidx.constraintlayout.widget.Guideline bottom;
    @NonNull

    public final android.widget.ImageButton btDeleteTicket;
    @NonNull

    public final androidx.constraintlayout.widget.Guideline guidelineTopTitle;
    @NonNull

    public final androidx.constraintlayout.widget.Guideline left;
    @NonNull

    public final androidx.constraintlayout.widget.Guideline right;
    @NonNull

    public final com.gardenor.util.view.font.FontTextView subtitle;
    @NonNull

    public final com.gardenor.ccgsocle.views.ticket.TicketLayout ticketLayout;
    @NonNull

    public final com.gardenor.util.view.font.FontTextView title;
    /**
     * The subclass writes it in setViewModel and then calls notifyPropertyChanged with the id of
     * this variable; getViewModel returns null until then.
     */
    @Bindable
    protected com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM mViewModel;


    /**
     * _localFieldCount tells the base class how many observed values the subclass tracks. The view
     * arguments must be the views already found in the inflated layout, given in this parameter
     * order.
     */
    protected ItemOldOrderStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline bottom
        , android.widget.ImageButton btDeleteTicket
        , androidx.constraintlayout.widget.Guideline guidelineTopTitle
        , androidx.constraintlayout.widget.Guideline left
        , androidx.constraintlayout.widget.Guideline right
        , com.gardenor.util.view.font.FontTextView subtitle
        , com.gardenor.ccgsocle.views.ticket.TicketLayout ticketLayout
        , com.gardenor.util.view.font.FontTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btDeleteTicket = btDeleteTicket;
        this.guidelineTopTitle = guidelineTopTitle;
        this.left = left;
        this.right = right;
        this.subtitle = subtitle;
        this.ticketLayout = ticketLayout;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates item_old_order_stub into root with no binding component, attaching only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The component is an untyped Object passed straight through; the non-deprecated overloads
     * always pass null here.
     */
    @NonNull
    @Deprecated
    public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOldOrderStubBinding>inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_old_order_stub, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new row is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOldOrderStubBinding>inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.item_old_order_stub, null, false, component);
    }

    /**
     * The result is nullable, so a caller binding an existing view must handle a null return.
     */
    @Nullable
    public static ItemOldOrderStubBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Nullable
    @Deprecated
    public static ItemOldOrderStubBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOldOrderStubBinding) ViewDataBinding.bind(component, view, com.gardenor.ccgsocle.R.layout.item_old_order_stub);
    }
}
