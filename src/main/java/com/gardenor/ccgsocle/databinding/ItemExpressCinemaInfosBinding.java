/*
 * Declares the typed binding for the item_express_cinema_infos layout, exposing its address and
 * name text views and an ExpressTheaterInfosVM variable. Static inflate and bind methods create or
 * attach the binding through ViewDataBinding with that layout id; the short overloads supply
 * DataBindingUtil's default component.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM;

public abstract class ItemExpressCinemaInfosBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  // variables
  @Bindable
   protected ExpressTheaterInfosVM mViewModel;

  /**
   * Receives views the subclass has already found in the layout; the fields are final, so a
   * binding keeps the same two views for its whole life.
   */
  protected ItemExpressCinemaInfosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.name = name;
  }

  /**
   * The generated subclass stores the view model, observes it and schedules a rebind that rewrites
   * both texts.
   */
  public abstract void setViewModel(@Nullable ExpressTheaterInfosVM viewModel);

  @Nullable
  public ExpressTheaterInfosVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_express_cinema_infos under root, attaching only when attachToRoot is true, and
    // returns its generated binding.
    return ViewDataBinding.<ItemExpressCinemaInfosBinding>inflateInternal(inflater, R.layout.item_express_cinema_infos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemExpressCinemaInfosBinding>inflateInternal(inflater, R.layout.item_express_cinema_infos, null, false, component);
  }

  @NonNull
  public static ItemExpressCinemaInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCinemaInfosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view as layout item_express_cinema_infos, then narrows
    // the result to this type.
    return (ItemExpressCinemaInfosBinding)bind(component, view, R.layout.item_express_cinema_infos);
  }
}
