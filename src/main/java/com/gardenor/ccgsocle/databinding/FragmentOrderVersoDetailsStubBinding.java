/*
 * Gives typed access to the back button and ticket RecyclerView of the
 * fragment_order_verso_details_stub layout, and holds the order detail view model bound to it. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with that
 * layout id, which returns the concrete binding subclass. setViewModel is left to that subclass,
 * which stores the model in mViewModel and schedules a rebind.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM;

public abstract class FragmentOrderVersoDetailsStubBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView ticketContent;

  @Bindable
  protected OrderVersoDetailFragmentVM mViewModel;

  protected FragmentOrderVersoDetailsStubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, RecyclerView ticketContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.ticketContent = ticketContent;
  }

  /**
   * The concrete binding implements this by observing the new model, storing it and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable OrderVersoDetailFragmentVM viewModel);

  @Nullable
  public OrderVersoDetailFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is not kept; the call below passes a null component on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<FragmentOrderVersoDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_verso_details_stub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentOrderVersoDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_verso_details_stub, null, false, component);
  }

  public static FragmentOrderVersoDetailsStubBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOrderVersoDetailsStubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated fragment_order_verso_details_stub layout
    // for this cast to hold.
    return (FragmentOrderVersoDetailsStubBinding)bind(component, view, R.layout.fragment_order_verso_details_stub);
  }
}
