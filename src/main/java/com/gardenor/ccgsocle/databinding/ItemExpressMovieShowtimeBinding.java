/*
 * Declares the typed binding for the item_express_movie_showtime layout, exposing a remaining-time
 * FontTextView, a RoundedButton for reservation and a ShowtimesContainerView, plus a
 * BaseExpressMovieShowtimeVM variable. Static inflate and bind methods create the binding from
 * that layout or attach it to an existing view through ViewDataBinding and return the generated
 * subclass. The short overloads supply DataBindingUtil's default component to the deprecated
 * overloads that take one.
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
import com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemExpressMovieShowtimeBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView remainingTime;

  @NonNull
  public final RoundedButton reservationButton;

  @NonNull
  public final ShowtimesContainerView showtimeContainer;

  // variables
  @Bindable
   protected BaseExpressMovieShowtimeVM mViewModel;

  /**
   * Receives the three views already located by the subclass; the fields are final, so each
   * binding keeps those same instances.
   */
  protected ItemExpressMovieShowtimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView remainingTime, RoundedButton reservationButton,
      ShowtimesContainerView showtimeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingTime = remainingTime;
    this.reservationButton = reservationButton;
    this.showtimeContainer = showtimeContainer;
  }

  /**
   * The generated subclass decides how storing the view model affects the three views;
   * getViewModel returns whatever it last stored.
   */
  public abstract void setViewModel(@Nullable BaseExpressMovieShowtimeVM viewModel);

  @Nullable
  public BaseExpressMovieShowtimeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_express_movie_showtime under root, attaching only when attachToRoot is true,
    // and returns its generated binding.
    return ViewDataBinding.<ItemExpressMovieShowtimeBinding>inflateInternal(inflater, R.layout.item_express_movie_showtime, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is neither attached nor sized by a container's
    // layout params.
    return ViewDataBinding.<ItemExpressMovieShowtimeBinding>inflateInternal(inflater, R.layout.item_express_movie_showtime, null, false, component);
  }

  @NonNull
  public static ItemExpressMovieShowtimeBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressMovieShowtimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view as layout item_express_movie_showtime, then narrows
    // the result to this type.
    return (ItemExpressMovieShowtimeBinding)bind(component, view, R.layout.item_express_movie_showtime);
  }
}
