/*
 * Declares the view fields of the fragment_signup layout and its SignupFragmentVM variable, and
 * offers static inflate and bind factories that all resolve to that layout id. setViewModel is
 * left to the concrete binding that fills in these fields.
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

import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM;

public abstract class FragmentSignupBinding extends ViewDataBinding {

    
    // views
    @NonNull
    public final com.gardenor.ccgsocle.views.base.IconedEditText confirmEmailEdittext;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.IconedEditText confirmPasswordEdittext;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.IconedEditText emailEdittext;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.IconedEditText firstnameEdittext;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.IconedEditText nameEdittext;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.IconedEditText passwordEdittext;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.gardenor.ccgsocle.views.base.RoundedButton validateButton;
    // variables
    @Bindable
    protected SignupFragmentVM mViewModel;

    /**
     * Returns whatever setViewModel last stored, or null before any view model is set.
     */
    @Nullable
    public SignupFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses pass the number of observed local fields along with each view already found in
     * the inflated layout; the fields are final, so they are assigned only here.
     */
    protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gardenor.ccgsocle.views.base.IconedEditText confirmEmailEdittext
        , com.gardenor.ccgsocle.views.base.IconedEditText confirmPasswordEdittext
        , com.gardenor.ccgsocle.views.base.IconedEditText emailEdittext
        , com.gardenor.ccgsocle.views.base.IconedEditText firstnameEdittext
        , com.gardenor.ccgsocle.views.base.IconedEditText nameEdittext
        , com.gardenor.ccgsocle.views.base.IconedEditText passwordEdittext
        , android.widget.ProgressBar progressBar
        , com.gardenor.ccgsocle.views.base.RoundedButton validateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmEmailEdittext = confirmEmailEdittext;
        this.confirmPasswordEdittext = confirmPasswordEdittext;
        this.emailEdittext = emailEdittext;
        this.firstnameEdittext = firstnameEdittext;
        this.nameEdittext = nameEdittext;
        this.passwordEdittext = passwordEdittext;
        this.progressBar = progressBar;
        this.validateButton = validateButton;
    }

    /**
     * FragmentSignupBindingImpl implements this by registering for the view model's change
     * notifications and scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable SignupFragmentVM ViewModel);


    /**
     * With attachToRoot true the inflated layout is added to root; the call delegates with a null
     * binding component.
     */
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSignupBinding) ViewDataBinding.inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.fragment_signup, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so nothing is attached and no parent supplies layout params.
     */
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Same as the four-argument inflate with a null parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSignupBinding) ViewDataBinding.inflateInternal(inflater, com.gardenor.ccgsocle.R.layout.fragment_signup, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated fragment_signup view tree instead of inflating a new one.
     */
    @NonNull
    public static FragmentSignupBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * The cast assumes the view came from fragment_signup, because ViewDataBinding.bind picks the
     * binding class for that layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSignupBinding)bind(bindingComponent, view, com.gardenor.ccgsocle.R.layout.fragment_signup);
    }
}
