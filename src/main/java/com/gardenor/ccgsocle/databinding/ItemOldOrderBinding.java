/*
 * Declares the binding type for the item_old_order layout. It exposes an image view plus title and
 * subtitle text views, and holds the OldOrderVM that a concrete subclass binds to them. Every
 * static inflate and bind overload routes to ViewDataBinding with the item_old_order layout id,
 * and those without a component pass null.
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
import com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemOldOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  /**
   * Read by getViewModel and written by the concrete subclass's setViewModel.
   */
  @Bindable
  protected OldOrderVM mViewModel;

  /**
   * The view arguments come from the bindings array built by the concrete subclass.
   * _localFieldCount is the number of observable slots it can register.
   */
  protected ItemOldOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FontTextView subtitle, FontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Nullable
  public OldOrderVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable OldOrderVM viewModel);

  @NonNull
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout parameters and the inflated root
    // is not added to it.
    return ViewDataBinding.<ItemOldOrderBinding>inflateInternal(inflater, R.layout.item_old_order, parent, attachToParent, component);
  }

  @NonNull
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOldOrderBinding>inflateInternal(inflater, R.layout.item_old_order, null, false, component);
  }

  public static ItemOldOrderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemOldOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemOldOrderBinding)bind(component, view, R.layout.item_old_order);
  }
}
