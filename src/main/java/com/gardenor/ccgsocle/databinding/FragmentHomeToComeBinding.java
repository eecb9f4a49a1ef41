/*
 * Declares the binding for the fragment_home_to_come layout. It holds the listing container view
 * and a ToComeFragmentVM view model slot, and offers static factories that either inflate the
 * layout or wrap a view that is already inflated. The factories without a component argument
 * delegate with a null component. They reach ViewDataBinding.inflateInternal, or ViewDataBinding's
 * bind, with R.layout.fragment_home_to_come. setViewModel is abstract, so the concrete subclass
 * decides how a new view model schedules a rebind.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM;
import com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView;

/**
 * Subclasses pass their observed local field count up to ViewDataBinding.
 * FragmentHomeToComeBindingImpl passes 2: one for the view model and one for the locality selector
 * view model it exposes.
 */
public abstract class FragmentHomeToComeBinding extends ViewDataBinding {
  @NonNull
  public final ToComeVerticalListingContainerView listingToCome;

  @Bindable
  protected ToComeFragmentVM mViewModel;

  protected FragmentHomeToComeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToComeVerticalListingContainerView listingToCome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listingToCome = listingToCome;
  }

  public abstract void setViewModel(@Nullable ToComeFragmentVM viewModel);

  @Nullable
  public ToComeFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component. When a parent is given and attachToRoot is false, the
    // parent only supplies layout params and nothing is attached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeToComeBinding>inflateInternal(inflater, R.layout.fragment_home_to_come, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the root's layout params are not built against any container, and the result
    // is not attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentHomeToComeBinding>inflateInternal(inflater, R.layout.fragment_home_to_come, null, false, component);
  }

  public static FragmentHomeToComeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeToComeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view must be the root of a
    // fragment_home_to_come layout for the cast to hold.
    return (FragmentHomeToComeBinding)bind(component, view, R.layout.fragment_home_to_come);
  }
}
