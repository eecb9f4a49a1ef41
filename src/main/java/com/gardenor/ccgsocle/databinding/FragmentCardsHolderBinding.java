/*
 * Binding for fragment_cards_holder: it holds the add button, the card listing and a bindable
 * CardsHolderFragmentVM. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's id, using the default binding component when none is given. setViewModel is abstract
 * and left to the concrete binding for this layout.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardsHolderFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.ccgsocle.views.listing.cardholder.FidelityCardsVerticalListingContainerView;

/**
 * Binding for the fragment_cards_holder layout: the cards listing and the add button.
 */
public abstract class FragmentCardsHolderBinding extends ViewDataBinding {
    /**
     * Never null, because the constructor receives it from the inflated layout.
     */
    @NonNull
    public final RoundedButton addCard;

    @NonNull
    public final FidelityCardsVerticalListingContainerView listing;

    /**
     * Read by getViewModel; the concrete setViewModel stores the model here.
     */
    @Bindable
    protected CardsHolderFragmentVM mViewModel;

    /**
     * The binding component, root view and local field count are passed on to ViewDataBinding
     * unchanged.
     */
    protected FragmentCardsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedButton addCard, FidelityCardsVerticalListingContainerView listing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCard = addCard;
        this.listing = listing;
    }

    public abstract void setViewModel(@Nullable CardsHolderFragmentVM viewModel);

    /**
     * Null until a model has been set.
     */
    @Nullable
    public CardsHolderFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id is inflated into this binding type.
        return (FragmentCardsHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated without a parent and not attached.
        return (FragmentCardsHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_holder, null, false, bindingComponent);
    }

    public static FragmentCardsHolderBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_cards_holder layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCardsHolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view to this layout id instead of inflating a new one.
        return (FragmentCardsHolderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_cards_holder);
    }
}
