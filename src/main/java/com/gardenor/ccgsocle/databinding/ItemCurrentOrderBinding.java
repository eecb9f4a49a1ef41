/*
 * Abstract binding for item_current_order. It exposes eleven views of an order row: poster, title,
 * date, hour, theater, seat count text, time-remaining sticker, a checkbox and three buttons. It
 * also holds a CurrentOrderVM that the subclass applies. Its static inflate and bind helpers
 * create the instance through ViewDataBinding and cast it to this type. The overloads without a
 * component argument pass null for it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemCurrentOrderBinding extends ViewDataBinding {
  // variables
  protected CurrentOrderVM mViewModel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final RoundedButton electronicPassButton;

  @NonNull
  public final FontTextView hour;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final FontTextView numberOfPlaces;

  @NonNull
  public final RoundedButton shareButton;

  @NonNull
  public final ImageButton synchButton;

  @NonNull
  public final FontTextView theater;

  @NonNull
  public final FontTextView timeRemainingSticker;


  /**
   * The subclass must pass the views in exactly this parameter order; several share the
   * FontTextView type, so a swap would still compile.
   */
  protected ItemCurrentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox checkbox
      , FontTextView date
      , RoundedButton electronicPassButton
      , FontTextView hour
      , ImageView moviePoster
      , FontTextView movieTitle
      , FontTextView numberOfPlaces
      , RoundedButton shareButton
      , ImageButton synchButton
      , FontTextView theater
      , FontTextView timeRemainingSticker
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.date = date;
    this.electronicPassButton = electronicPassButton;
    this.hour = hour;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.numberOfPlaces = numberOfPlaces;
    this.shareButton = shareButton;
    this.synchButton = synchButton;
    this.theater = theater;
    this.timeRemainingSticker = timeRemainingSticker;
  }
  public CurrentOrderVM getViewModel() {
    return mViewModel;
  }
  /**
   * Implemented by the subclass, which registers the view model for change notifications and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CurrentOrderVM ViewModel);

  @NonNull
  public static ItemCurrentOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The returned component is unused, and the four-argument overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  @Deprecated
  public static ItemCurrentOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_current_order; the cast throws ClassCastException if that layout is bound to
    // another binding class.
    return (ItemCurrentOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_current_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCurrentOrderBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCurrentOrderBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the root view gets no parent layout params.
    return (ItemCurrentOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_current_order, null, false, bindingComponent);
  }
  public static ItemCurrentOrderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemCurrentOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must come from item_current_order for the cast to succeed.
    return (ItemCurrentOrderBinding)bind(bindingComponent, view, R.layout.item_current_order);
  }
}
