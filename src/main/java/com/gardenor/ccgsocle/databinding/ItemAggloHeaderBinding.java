/*
 * Holds typed references to the item_agglo_header layout's city and locality labels, dropdown
 * image and a LinearLayout, together with the AggloHeaderVM they display. The static inflate and
 * bind overloads hand the work to ViewDataBinding. ViewDataBinding creates the concrete binding
 * for this layout and passes the found views to the protected constructor. That concrete class
 * supplies setViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemAggloHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final FontTextView localityName;

  @NonNull
  public final LinearLayout theaterOfAggloId;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected AggloHeaderVM mViewModel;

  /**
   * Only stores the four views; _localFieldCount goes to ViewDataBinding for the observable slots
   * the subclass registers.
   */
  protected ItemAggloHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cityName, ImageView dropdown, FontTextView localityName,
      LinearLayout theaterOfAggloId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.dropdown = dropdown;
    this.localityName = localityName;
    this.theaterOfAggloId = theaterOfAggloId;
  }

  /**
   * Implemented by the concrete binding, which registers the model for change notifications and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AggloHeaderVM viewModel);

  @Nullable
  public AggloHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The cast holds only because
    // item_agglo_header yields this binding type.
    return ViewDataBinding.<ItemAggloHeaderBinding>inflateInternal(inflater, R.layout.item_agglo_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemAggloHeaderBinding>inflateInternal(inflater, R.layout.item_agglo_header, null, false, component);
  }

  public static ItemAggloHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemAggloHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_agglo_header.
    return (ItemAggloHeaderBinding)bind(component, view, R.layout.item_agglo_header);
  }
}
