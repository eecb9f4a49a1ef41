/*
 * Declares the binding for the item_empty_cards_holder layout. It exposes that layout's cardsImg
 * image view and a bindable EmptyVM reference, and leaves setViewModel to a concrete subclass. The
 * static inflate methods create a new view tree from the layout. The bind methods wrap a view that
 * already exists. All of them end in ViewDataBinding with the layout id fixed.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;

abstract public class ItemEmptyCardsHolderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cardsImg;
    @Bindable
    protected EmptyVM mViewModel;
    /**
     * The subclass finds cardsImg in its mapped view array and passes it in here. The local field
     * count goes on to ViewDataBinding, which uses it for observable tracking.
     */
    protected ItemEmptyCardsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cardsImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardsImg = cardsImg;
    }

    public abstract void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel);

    @Nullable
    public com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemEmptyCardsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The value returned by getDefaultComponent is discarded, and the call then delegates with
        // a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemEmptyCardsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: the new view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ItemEmptyCardsHolderBinding>inflateInternal(inflater, R.layout.item_empty_cards_holder, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmptyCardsHolderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, the same as the four-argument inflate
        // with a null root and false.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemEmptyCardsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEmptyCardsHolderBinding>inflateInternal(inflater, R.layout.item_empty_cards_holder, null, false, component);
    }

    @NonNull
    public static ItemEmptyCardsHolderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ItemEmptyCardsHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_empty_cards_holder, because bind picks
        // the binding class by that layout id.
        return (ItemEmptyCardsHolderBinding)bind(component, view, R.layout.item_empty_cards_holder);
    }
}
