/*
 * Declares the typed binding for the item_showtimes_empty layout, which holds one bindable EmptyVM
 * and no public view fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads end in ViewDataBinding.bind, so callers receive the
 * concrete subclass mapped to this layout. That subclass supplies setViewModel and stores the
 * model in mViewModel.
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

public abstract class ItemShowtimesEmptyBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it is null until a model has been set.
   */
  @Bindable
  protected EmptyVM mViewModel;

  protected ItemShowtimesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmptyVM viewModel);

  @Nullable
  public EmptyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowtimesEmptyBinding>inflateInternal(inflater, R.layout.item_showtimes_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, which gives a null root and attachToRoot false in the overload
    // below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowtimesEmptyBinding>inflateInternal(inflater, R.layout.item_showtimes_empty, null, false, component);
  }

  public static ItemShowtimesEmptyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemShowtimesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_showtimes_empty.
    return (ItemShowtimesEmptyBinding)bind(component, view, R.layout.item_showtimes_empty);
  }
}
