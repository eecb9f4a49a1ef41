/*
 * Gives typed access to the content container, loader, ViewPager and TabLayout of the
 * fragment_paged_my_theater layout, and holds the PagedMyTheaterVM bound to them. Each static
 * factory resolves to ViewDataBinding.inflateInternal or bind with that layout id, which yields
 * the concrete subclass. That subclass implements setViewModel and decides which views react to
 * the model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM;

public abstract class FragmentPagedMyTheaterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ViewPager theaterPager;

  @NonNull
  public final TabLayout theaterTabs;

  @Bindable
  protected PagedMyTheaterVM mViewModel;

  protected FragmentPagedMyTheaterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ProgressBar loader, ViewPager theaterPager,
      TabLayout theaterTabs) {
    // The subclass passes these four views in after picking them out of its mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loader = loader;
    this.theaterPager = theaterPager;
    this.theaterTabs = theaterTabs;
  }

  /**
   * The implementation registers the model for change notices before storing it and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PagedMyTheaterVM viewModel);

  @Nullable
  public PagedMyTheaterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The fetched default component is discarded, and the overload below receives a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches
    // getRoot() later.
    return ViewDataBinding.<FragmentPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_paged_my_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<FragmentPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_paged_my_theater, null, false, component);
  }

  public static FragmentPagedMyTheaterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPagedMyTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must already be the root of a fragment_paged_my_theater layout; otherwise
    // the cast fails.
    return (FragmentPagedMyTheaterBinding)bind(component, view, R.layout.fragment_paged_my_theater);
  }
}
