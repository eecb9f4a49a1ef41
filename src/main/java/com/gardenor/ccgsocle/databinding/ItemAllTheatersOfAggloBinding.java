/*
 * Holds typed references to the item_all_theaters_of_agglo layout's check image and city label,
 * plus the AllTheatersOfAggloVM they show. Each static inflate or bind overload reaches
 * ViewDataBinding. ViewDataBinding builds the concrete binding for this layout and passes the
 * found views to the protected constructor. That concrete class implements setViewModel.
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
import com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemAllTheatersOfAggloBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final FontTextView cityName;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns whatever is stored, null
   * included.
   */
  @Bindable
  protected AllTheatersOfAggloVM mViewModel;

  /**
   * Only stores the two views; _localFieldCount goes to ViewDataBinding for the observable slots
   * the subclass registers.
   */
  protected ItemAllTheatersOfAggloBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView check, FontTextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cityName = cityName;
  }

  /**
   * Implemented by the concrete binding, which also registers the model for change notifications.
   */
  public abstract void setViewModel(@Nullable AllTheatersOfAggloVM viewModel);

  @Nullable
  public AllTheatersOfAggloVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. The cast holds because this layout id
    // yields this binding type.
    return ViewDataBinding.<ItemAllTheatersOfAggloBinding>inflateInternal(inflater, R.layout.item_all_theaters_of_agglo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null parent with attachToRoot false; the caller adds the root view.
    return ViewDataBinding.<ItemAllTheatersOfAggloBinding>inflateInternal(inflater, R.layout.item_all_theaters_of_agglo, null, false, component);
  }

  public static ItemAllTheatersOfAggloBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemAllTheatersOfAggloBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_all_theaters_of_agglo for the cast to hold.
    return (ItemAllTheatersOfAggloBinding)bind(component, view, R.layout.item_all_theaters_of_agglo);
  }
}
