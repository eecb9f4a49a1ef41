/*
 * Declares the typed binding for the item_express_empty layout, which carries only an EmptyVM
 * variable. Static inflate and bind methods create the binding from that layout or attach it to an
 * existing view through ViewDataBinding. The short overloads pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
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

public abstract class ItemExpressEmptyBinding extends ViewDataBinding {
  // variables
  @Bindable
   protected EmptyVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the
   * implementation passes 1.
   */
  protected ItemExpressEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The generated subclass decides whether setting the view model also observes it or refreshes
   * the views; getViewModel returns whatever it last stored.
   */
  public abstract void setViewModel(@Nullable EmptyVM viewModel);

  @Nullable
  public EmptyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExpressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, and the result is typed by the explicit
    // type argument.
    return ViewDataBinding.<ItemExpressEmptyBinding>inflateInternal(inflater, R.layout.item_express_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpressEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemExpressEmptyBinding>inflateInternal(inflater, R.layout.item_express_empty, null, false, component);
  }

  @NonNull
  public static ItemExpressEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view as layout item_express_empty, then narrows the
    // result to this type.
    return (ItemExpressEmptyBinding)bind(component, view, R.layout.item_express_empty);
  }
}
