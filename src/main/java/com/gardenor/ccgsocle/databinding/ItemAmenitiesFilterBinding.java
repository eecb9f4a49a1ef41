/*
 * Holds typed references to the item_amenities_filter layout's cancel-filters ImageButton and
 * filter RoundedButton, plus the BaseAmenitiesFilterVM bound to them. The static inflate and bind
 * overloads delegate to ViewDataBinding. ViewDataBinding creates the binding for this layout and
 * passes the found views to the protected constructor. setViewModel is abstract, so the stored
 * model changes only through a concrete subclass.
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

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public abstract class ItemAmenitiesFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelFiltersButton;

  @NonNull
  public final RoundedButton filterButton;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected BaseAmenitiesFilterVM mViewModel;

  /**
   * Only stores the two buttons; _localFieldCount goes to ViewDataBinding for the observable slots
   * a subclass uses.
   */
  protected ItemAmenitiesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelFiltersButton, RoundedButton filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFiltersButton = cancelFiltersButton;
    this.filterButton = filterButton;
  }

  public abstract void setViewModel(@Nullable BaseAmenitiesFilterVM viewModel);

  @Nullable
  public BaseAmenitiesFilterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAmenitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's meaning. The cast is valid only because
    // item_amenities_filter yields this binding type.
    return ViewDataBinding.<ItemAmenitiesFilterBinding>inflateInternal(inflater, R.layout.item_amenities_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenitiesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAmenitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemAmenitiesFilterBinding>inflateInternal(inflater, R.layout.item_amenities_filter, null, false, component);
  }

  public static ItemAmenitiesFilterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static ItemAmenitiesFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_amenities_filter for the cast to hold.
    return (ItemAmenitiesFilterBinding)bind(component, view, R.layout.item_amenities_filter);
  }
}
