/*
 * Abstract binding for the no_result_with_filters layout. It exposes no child views, only a
 * bindable EmptyVM. Its static inflate and bind factories all resolve to that layout id through
 * ViewDataBinding, either inflating the layout or wrapping an existing view. The concrete subclass
 * decides what setViewModel does with the view model.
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
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;

public abstract class NoResultWithFiltersBinding extends ViewDataBinding {
  /**
   * Holds the reference that getViewModel returns; it is null until setViewModel stores one.
   */
  @Bindable
  protected EmptyVM mViewModel;

  /**
   * Unlike the movie item binding, no child view references are passed; only the root is kept, by
   * the base class.
   */
  protected NoResultWithFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmptyVM viewModel);

  @Nullable
  public EmptyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is discarded, and the overload then runs with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflated layout
    // is also added to it.
    return ViewDataBinding.<NoResultWithFiltersBinding>inflateInternal(inflater, R.layout.no_result_with_filters, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoResultWithFiltersBinding>inflateInternal(inflater, R.layout.no_result_with_filters, null, false, component);
  }

  /**
   * Wraps an already inflated no_result_with_filters view instead of inflating a new one.
   */
  public static NoResultWithFiltersBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static NoResultWithFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoResultWithFiltersBinding)bind(component, view, R.layout.no_result_with_filters);
  }
}
