/*
 * Binds the one title text view of layout item_title_colored to a TitleVM. Its inflate and bind
 * factories all pass that layout id to ViewDataBinding, which builds the concrete subclass.
 * Callers supply the model through setViewModel, and the subclass then writes the model's text
 * into the title.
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
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Binding over a {@link FontTextView}.
 */
public abstract class ItemTitleColoredBinding extends ViewDataBinding {
  /**
   * Title text view, set once by the constructor.
   */
  @NonNull
  public final FontTextView title;

  /**
   * Model last handed to setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected TitleVM mViewModel;

  /**
   * _localFieldCount is the count of observed slots the subclass uses, and it is forwarded as is.
   */
  protected ItemTitleColoredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TitleVM viewModel);

  @Nullable
  public TitleVM getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards a null component; the view is inflated under root and attached only when attachToRoot
   * is true.
   */
  @NonNull
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTitleColoredBinding)ViewDataBinding.<ItemTitleColoredBinding>inflateInternal(inflater, R.layout.item_title_colored, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and no attachment.
   */
  @NonNull
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTitleColoredBinding)ViewDataBinding.<ItemTitleColoredBinding>inflateInternal(inflater, R.layout.item_title_colored, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from item_title_colored, with a null
   * component.
   */
  public static ItemTitleColoredBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTitleColoredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTitleColoredBinding)bind(component, view, R.layout.item_title_colored);
  }
}
