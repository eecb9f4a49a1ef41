/*
 * Declares the binding for the item_event layout. It holds the background image, the description,
 * subtitle, title, theater and type text views, and a bindable EventVM whose setter a concrete
 * subclass provides. The static inflate methods create the layout through ViewDataBinding. The
 * bind methods wrap a view already inflated from item_event. The overloads without a component
 * call getDefaultComponent, ignore its result and forward null.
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

abstract public class ItemEventBinding extends ViewDataBinding {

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
     * The subclass locates the six views in its mapped view array and supplies them in this order.
     * They are kept in final fields for the life of the binding.
     */
    protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Implemented by a subclass, which controls observation of the model and the timing of view
     * refreshes.
     */
    public abstract void setViewModel(@Nullable EventVM ViewModel);

    @Nullable
    public EventVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component after the discarded default-component lookup.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new view is attached to root only when attachToRoot is true. Otherwise root, if
        // given, only supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and parentless, equivalent to the four-argument inflate with a null
        // root and false.
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
    }

    @NonNull
    public static ItemEventBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_event, because the binding class is
        // looked up by that layout id.
        return (ItemEventBinding)bind(component, view, R.layout.item_event);
    }
}
