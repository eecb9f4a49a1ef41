/*
 * Declares the typed binding for the item_tabs layout, whose one named view is the dayTabs
 * TabLayout, together with one bindable TabsVM. The factory methods inflate or bind through
 * ViewDataBinding with that layout id and cast the result to this type. The subclass supplies
 * setViewModel and copies model values into the tabs.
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

import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;

public abstract class ItemTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dayTabs;

  @Bindable
  protected TabsVM mViewModel;

  protected ItemTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dayTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTabs = dayTabs;
  }

  public abstract void setViewModel(@Nullable TabsVM viewModel);

  @Nullable
  public TabsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemTabsBinding>inflateInternal(inflater, R.layout.item_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTabsBinding>inflateInternal(inflater, R.layout.item_tabs, null, false, component);
  }

  public static ItemTabsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_tabs.
    return (ItemTabsBinding)bind(component, view, R.layout.item_tabs);
  }
}
