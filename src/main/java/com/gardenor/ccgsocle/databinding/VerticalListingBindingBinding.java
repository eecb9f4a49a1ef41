/*
 * Abstract data binding for the vertical_listing_binding layout. It exposes the EasyRecyclerView
 * list, its ProgressBar and an ErrorView, plus a bindable EmptyVM. The static inflate and bind
 * factories resolve to ViewDataBinding.inflateInternal or bind with that layout id, so an instance
 * either inflates the layout or wraps an existing view. setViewModel is abstract, so the concrete
 * subclass decides whether a new view model causes a rebind.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.recycler.views.EasyRecyclerView;

public abstract class VerticalListingBindingBinding extends ViewDataBinding {
  @NonNull
  public final EasyRecyclerView easyList;

  @NonNull
  public final ProgressBar easyProgressBar;

  @NonNull
  public final ErrorView recyclerErrorView;

  @Bindable
  protected EmptyVM mViewModel;

  /**
   * The three views arrive already found by the subclass; _localFieldCount tells the base class
   * how many observables the subclass may register.
   */
  protected VerticalListingBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EasyRecyclerView easyList, ProgressBar easyProgressBar,
      ErrorView recyclerErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.easyList = easyList;
    this.easyProgressBar = easyProgressBar;
    this.recyclerErrorView = recyclerErrorView;
  }

  public abstract void setViewModel(@Nullable EmptyVM viewModel);

  @Nullable
  public EmptyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value is unused; the call only precedes delegation with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflated layout
    // is also added to it.
    return ViewDataBinding.<VerticalListingBindingBinding>inflateInternal(inflater, R.layout.vertical_listing_binding, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return ViewDataBinding.<VerticalListingBindingBinding>inflateInternal(inflater, R.layout.vertical_listing_binding, null, false, component);
  }

  /**
   * Wraps an existing view inflated from vertical_listing_binding instead of creating a new
   * hierarchy.
   */
  public static VerticalListingBindingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static VerticalListingBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (VerticalListingBindingBinding)bind(component, view, R.layout.vertical_listing_binding);
  }
}
