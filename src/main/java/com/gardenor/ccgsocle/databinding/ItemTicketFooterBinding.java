/*
 * Declares the typed binding for the item_ticket_footer layout. It holds four text views for the
 * payment details, their title, the total and its label, plus the TicketFooterVM that the
 * implementing class binds. The factories without a component call
 * DataBindingUtil.getDefaultComponent(), ignore its result and delegate with null to the
 * deprecated overloads. Those overloads hand R.layout.item_ticket_footer to ViewDataBinding.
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

public abstract class ItemTicketFooterBinding extends ViewDataBinding {
    @Nullable
    protected com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM mViewModel;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView paymentDetails;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView paymentDetailsTitle;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView paymentTotal;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView paymentTotalLabel;

    /**
     * Subclasses pass in views already found in the inflated layout, and _localFieldCount is the
     * number of observable slots the subclass uses.
     */
    protected ItemTicketFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gardenor.util.view.font.FontTextView paymentDetails
        , com.gardenor.util.view.font.FontTextView paymentDetailsTitle
        , com.gardenor.util.view.font.FontTextView paymentTotal
        , com.gardenor.util.view.font.FontTextView paymentTotalLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentDetails = paymentDetails;
        this.paymentDetailsTitle = paymentDetailsTitle;
        this.paymentTotal = paymentTotal;
        this.paymentTotalLabel = paymentTotalLabel;
    }

    /**
     * ItemTicketFooterBindingImpl stores the value, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM viewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false yields a detached root without layout parameters from a
        // container.
        return ViewDataBinding.<ItemTicketFooterBinding>inflateInternal(inflater, R.layout.item_ticket_footer, null,
                    false, bindingComponent);
    }

    @NonNull
    public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to parent; with false the parent only
        // supplies layout parameters.
        return ViewDataBinding.<ItemTicketFooterBinding>inflateInternal(inflater, R.layout.item_ticket_footer, parent,
                    attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemTicketFooterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemTicketFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the library maps this layout id to a subclass of this type.
        return (ItemTicketFooterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_ticket_footer);
    }
}
