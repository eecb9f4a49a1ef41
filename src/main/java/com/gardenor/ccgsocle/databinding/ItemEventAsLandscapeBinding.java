/*
 * Declares the binding for the item_event_as_landscape layout. It holds a background image and
 * five FontTextView fields for the description, subtitle, title, theater and type. It also holds
 * the bindable EventVM, which a subclass fills in through setViewModel. The static inflate
 * overloads build the layout through ViewDataBinding, and bind wraps a view that was already
 * inflated from it. The overloads without a component look up the default component, discard it
 * and pass null on.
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
import com.gardenor.ccgsocle.mvvm.listing.events.EventVM;
import com.gardenor.util.view.font.FontTextView;

abstract public class ItemEventAsLandscapeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final FontTextView eventDescription;
    @NonNull
    public final FontTextView eventSubtitle;
    @NonNull
    public final FontTextView eventTitle;
    @NonNull
    public final FontTextView theater;
    @NonNull
    public final FontTextView type;
    @Bindable
    protected EventVM mViewModel;
    /**
     * The subclass finds the six views in its mapped view array and passes them in this fixed
     * order. Each is stored in a final field that never changes afterwards.
     */
    protected ItemEventAsLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgImage, FontTextView eventDescription, FontTextView eventSubtitle, FontTextView eventTitle
        , FontTextView theater, FontTextView type
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.eventDescription = eventDescription;
        this.eventSubtitle = eventSubtitle;
        this.eventTitle = eventTitle;
        this.theater = theater;
        this.type = type;
    }

    /**
     * A concrete subclass decides how a new model is observed and when the views refresh.
     */
    public abstract void setViewModel(@Nullable EventVM ViewModel);

    @Nullable
    public EventVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. The getDefaultComponent result is not kept.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's meaning: the new view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ItemEventAsLandscapeBinding>inflateInternal(inflater, R.layout.item_event_as_landscape, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<ItemEventAsLandscapeBinding>inflateInternal(inflater, R.layout.item_event_as_landscape, null, false, component);
    }

    @NonNull
    public static ItemEventAsLandscapeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ItemEventAsLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_event_as_landscape, because the
        // binding class is chosen by that layout id.
        return (ItemEventAsLandscapeBinding)bind(component, view, R.layout.item_event_as_landscape);
    }
}
