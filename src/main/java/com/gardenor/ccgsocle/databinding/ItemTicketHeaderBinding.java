/*
 * Declares the typed binding for the item_ticket_header layout. It holds five text views for the
 * date, movie title, number of places, summary title and theater, plus the TicketHeaderVM that the
 * implementing class binds. Factories without a component call
 * DataBindingUtil.getDefaultComponent(), ignore its result and delegate with null to the
 * deprecated overloads. Those overloads pass R.layout.item_ticket_header to ViewDataBinding.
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

public abstract class ItemTicketHeaderBinding extends ViewDataBinding {
    @Nullable
    protected com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM mViewModel;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView date;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView movieTitle;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView numberOfPlaces;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView summaryTitle;
    @NonNull
    public final com.gardenor.util.view.font.FontTextView theater;

    /**
     * Arguments come in field order, not in the layout's slot order; ItemTicketHeaderBindingImpl
     * maps them from its array of bound views.
     */
    protected ItemTicketHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gardenor.util.view.font.FontTextView date
        , com.gardenor.util.view.font.FontTextView movieTitle
        , com.gardenor.util.view.font.FontTextView numberOfPlaces
        , com.gardenor.util.view.font.FontTextView summaryTitle
        , com.gardenor.util.view.font.FontTextView theater
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.movieTitle = movieTitle;
        this.numberOfPlaces = numberOfPlaces;
        this.summaryTitle = summaryTitle;
        this.theater = theater;
    }

    /**
     * ItemTicketHeaderBindingImpl stores the value, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM viewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false gives a detached root with no layout parameters from a
        // container.
        return ViewDataBinding.<ItemTicketHeaderBinding>inflateInternal(inflater, R.layout.item_ticket_header, null,
                    false, bindingComponent);
    }

    @NonNull
    public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false the parent only supplies layout parameters; true also adds the
        // root to it.
        return ViewDataBinding.<ItemTicketHeaderBinding>inflateInternal(inflater, R.layout.item_ticket_header, parent,
                    attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemTicketHeaderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemTicketHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the library mapping item_ticket_header to a subclass of this type.
        return (ItemTicketHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_ticket_header);
    }
}
