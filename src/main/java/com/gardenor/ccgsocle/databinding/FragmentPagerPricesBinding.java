/*
 * Exposes the two RoundedButtons of the fragment_pager_prices layout, prices and special offers,
 * together with the BasePagerPricesVM bound to them. All inflate and bind overloads finally call
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete binding returned
 * there implements setViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public abstract class FragmentPagerPricesBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton pricesButton;

  @NonNull
  public final RoundedButton specialOffers;

  @Bindable
  protected BasePagerPricesVM mViewModel;

  protected FragmentPagerPricesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton pricesButton, RoundedButton specialOffers) {
    // Both buttons arrive already resolved from the layout, so these fields are fixed for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.pricesButton = pricesButton;
    this.specialOffers = specialOffers;
  }

  /**
   * Implemented by the concrete binding, which stores the model here and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BasePagerPricesVM viewModel);

  @Nullable
  public BasePagerPricesVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the call's effect matters here, since its result is unused; the component passed on is
    // null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout becomes a child of root.
    return ViewDataBinding.<FragmentPagerPricesBinding>inflateInternal(inflater, R.layout.fragment_pager_prices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: getRoot() still has to be added to a parent by the caller.
    return ViewDataBinding.<FragmentPagerPricesBinding>inflateInternal(inflater, R.layout.fragment_pager_prices, null, false, component);
  }

  public static FragmentPagerPricesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPagerPricesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_pager_prices; another layout's root would not cast to
    // this type.
    return (FragmentPagerPricesBinding)bind(component, view, R.layout.fragment_pager_prices);
  }
}
