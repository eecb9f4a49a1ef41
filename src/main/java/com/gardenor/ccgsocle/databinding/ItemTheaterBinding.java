/*
 * Declares the typed binding for the item_theater layout, exposing a check image, a city name view
 * and a locality name view, and one bindable UniqueTheaterVM. Every inflate overload leads to
 * ViewDataBinding.inflateInternal and both bind overloads lead to ViewDataBinding.bind, each with
 * that layout id. The result is cast to this type, and a subclass must supply setViewModel.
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
import com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemTheaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final FontTextView localityName;

  /**
   * Stays null until a subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected UniqueTheaterVM mViewModel;

  /**
   * The caller has already found these views, and they are kept in final fields, so they cannot be
   * replaced after construction.
   */
  protected ItemTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, FontTextView cityName, FontTextView localityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cityName = cityName;
    this.localityName = localityName;
  }

  public abstract void setViewModel(@Nullable UniqueTheaterVM viewModel);

  @Nullable
  public UniqueTheaterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, null, false, component);
  }

  public static ItemTheaterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_theater.
    return (ItemTheaterBinding)bind(component, view, R.layout.item_theater);
  }
}
