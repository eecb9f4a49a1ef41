/*
 * Abstract binding for item_current_tickets_empty. It exposes no views of its own and holds only
 * an EmptyVM variable for a subclass to apply. Its static inflate and bind helpers create the
 * instance through ViewDataBinding and cast it to this type, passing a null component when none is
 * given.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;

public abstract class ItemCurrentTicketsEmptyBinding extends ViewDataBinding {
  // variables
  protected EmptyVM mViewModel;


  /**
   * Takes no view arguments, because the layout exposes no views to callers.
   */
  protected ItemCurrentTicketsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public EmptyVM getViewModel() {
    return mViewModel;
  }
  /**
   * Implemented by the subclass, which stores the view model and schedules binding.
   */
  public abstract void setViewModel(@Nullable EmptyVM ViewModel);

  @NonNull
  public static ItemCurrentTicketsEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  @Deprecated
  public static ItemCurrentTicketsEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_current_tickets_empty; the cast throws ClassCastException if the layout maps
    // to another binding type.
    return (ItemCurrentTicketsEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_current_tickets_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCurrentTicketsEmptyBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCurrentTicketsEmptyBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return (ItemCurrentTicketsEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_current_tickets_empty, null, false, bindingComponent);
  }
  public static ItemCurrentTicketsEmptyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemCurrentTicketsEmptyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from item_current_tickets_empty for the cast to hold.
    return (ItemCurrentTicketsEmptyBinding)bind(bindingComponent, view, R.layout.item_current_tickets_empty);
  }
}
