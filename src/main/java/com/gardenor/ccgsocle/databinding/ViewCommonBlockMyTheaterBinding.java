/*
 * Declares the bound views and the view-model slot for a theater info block. The views are an
 * alert button, contact and route buttons, two linear layouts and three text fields, alongside a
 * bindable CommonBlockMyTheaterVM. Subclasses receive the views already resolved through the
 * protected constructor and must implement setViewModel, while getViewModel returns whatever was
 * last stored in mViewModel. The static inflate and bind methods obtain the concrete binding from
 * ViewDataBinding by layout id, and the overloads without a component pass null for it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM;
import com.gardenor.ccgsocle.views.base.AutoAlertButton;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * The non-deprecated inflate and bind overloads delegate to the deprecated ones below, which would
 * otherwise raise warnings.
 */
@SuppressWarnings("deprecation")
public abstract class ViewCommonBlockMyTheaterBinding extends ViewDataBinding {
    @NonNull
    public final AutoAlertButton alertButton;
    @NonNull
    public final RoundedButton buttonContact;
    @NonNull
    public final RoundedButton buttonRoute;
    @NonNull
    public final LinearLayout commonPart;
    @NonNull
    public final LinearLayout llCinemaAttributes;
    @NonNull
    public final FontTextView technicDetails;
    @NonNull
    public final FontTextView theaterAddress;
    @NonNull
    public final FontTextView theaterPhone;
    @Bindable
    protected CommonBlockMyTheaterVM mViewModel;
    /**
     * _localFieldCount is how many observable slots the base class tracks; the concrete binding
     * passes 1, for the view model.
     */
    protected ViewCommonBlockMyTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoAlertButton alertButton,
            RoundedButton buttonContact, RoundedButton buttonRoute, LinearLayout commonPart,
            LinearLayout llCinemaAttributes, FontTextView technicDetails, FontTextView theaterAddress,
            FontTextView theaterPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertButton = alertButton;
        this.buttonContact = buttonContact;
        this.buttonRoute = buttonRoute;
        this.commonPart = commonPart;
        this.llCinemaAttributes = llCinemaAttributes;
        this.technicDetails = technicDetails;
        this.theaterAddress = theaterAddress;
        this.theaterPhone = theaterPhone;
    }
    public abstract void setViewModel(@Nullable CommonBlockMyTheaterVM viewModel);

    @Nullable
    public CommonBlockMyTheaterVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and null is what reaches inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding bound to it, honouring
        // attachToRoot.
        return ViewDataBinding.<ViewCommonBlockMyTheaterBinding>inflateInternal(inflater, R.layout.view_common_block_my_theater, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Equivalent to inflating with no parent, no attaching and a null component.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned binding's root is not yet in any
        // hierarchy.
        return ViewDataBinding.<ViewCommonBlockMyTheaterBinding>inflateInternal(inflater, R.layout.view_common_block_my_theater, null, false, component);
    }
    public static ViewCommonBlockMyTheaterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewCommonBlockMyTheaterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on that view coming from
        // view_common_block_my_theater.
        return (ViewCommonBlockMyTheaterBinding)bind(component, view, R.layout.view_common_block_my_theater);
    }
}
