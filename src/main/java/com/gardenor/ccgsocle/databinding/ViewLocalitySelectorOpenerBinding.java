/*
 * Declares the data binding for the locality selector opener layout: an arrow ImageView, a
 * FontTextView for the locality name and the FrameLayout selector, all bound to a
 * LocalitySelectorVM. The view fields are filled once by the subclass through the constructor.
 * mViewModel is written by the subclass's setViewModel, which also schedules a rebind. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_locality_selector_opener.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewLocalitySelectorOpenerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FontTextView localityName;

  @NonNull
  public final FrameLayout selector;

  /**
   * Holds the model the subclass reads on each rebind; it is null until setViewModel is called,
   * and getViewModel returns it as is.
   */
  @Bindable
  protected LocalitySelectorVM mViewModel;

  protected ViewLocalitySelectorOpenerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, FontTextView localityName, FrameLayout selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.localityName = localityName;
    this.selector = selector;
  }

  @Nullable
  public LocalitySelectorVM getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind so the views pick up
   * its values.
   */
  public abstract void setViewModel(@Nullable LocalitySelectorVM viewModel);

  @NonNull
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ViewLocalitySelectorOpenerBinding>inflateInternal(inflater, R.layout.view_locality_selector_opener, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLocalitySelectorOpenerBinding>inflateInternal(inflater, R.layout.view_locality_selector_opener, null, false, component);
  }

  @NonNull
  public static ViewLocalitySelectorOpenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocalitySelectorOpenerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLocalitySelectorOpenerBinding) bind(component, view, R.layout.view_locality_selector_opener);
  }
}
