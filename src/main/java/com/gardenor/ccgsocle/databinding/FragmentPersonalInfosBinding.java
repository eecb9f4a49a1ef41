/*
 * Abstract data binding for the personal-infos layout; it exposes the logout button and the
 * PersonalInfosFragmentVM variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_personal_infos, which returns the
 * concrete subclass. setViewModel is left to that subclass, while getViewModel only reads
 * mViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public abstract class FragmentPersonalInfosBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton logoutButton;

  @Bindable
  protected PersonalInfosFragmentVM mViewModel;

  protected FragmentPersonalInfosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton logoutButton) {
    // _localFieldCount sizes the observable slots that the subclass later fills through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
  }

  public abstract void setViewModel(@Nullable PersonalInfosFragmentVM viewModel);

  @Nullable
  public PersonalInfosFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is ignored, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPersonalInfosBinding>inflateInternal(inflater, R.layout.fragment_personal_infos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the overload that inflates with no parent and returns the tree detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalInfosBinding>inflateInternal(inflater, R.layout.fragment_personal_infos, null, false, component);
  }

  @NonNull
  public static FragmentPersonalInfosBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfosBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_personal_infos; the cast requires that layout to
    // map to this binding type.
    return (FragmentPersonalInfosBinding)bind(component, view, R.layout.fragment_personal_infos);
  }
}
