/*
 * Declares the binding type for the item_movie_showtimes layout. It exposes the schedules
 * container, the two separator images and the guideline, and holds the
 * WithShowtimesHorizontalMovieVM that a concrete subclass binds. Every static inflate and bind
 * overload routes to ViewDataBinding with the item_movie_showtimes layout id, passing null as the
 * component when none is given.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM;

public abstract class ItemMovieShowtimesBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout schedulesContainer;

  @NonNull
  public final AppCompatImageView separatorBlack;

  @NonNull
  public final AppCompatImageView separatorCellColor;

  /**
   * Read by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected WithShowtimesHorizontalMovieVM mViewModel;

  /**
   * The view arguments come from the bindings array the subclass builds. _localFieldCount is the
   * number of observable slots that subclass can register.
   */
  protected ItemMovieShowtimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, LinearLayout schedulesContainer, AppCompatImageView separatorBlack,
      AppCompatImageView separatorCellColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.schedulesContainer = schedulesContainer;
    this.separatorBlack = separatorBlack;
    this.separatorCellColor = separatorCellColor;
  }

  @Nullable
  public WithShowtimesHorizontalMovieVM getViewModel() {
    return mViewModel;
  }

  /**
   * ItemMovieShowtimesBindingImpl implements this. It also passes the value on to the included
   * movie-row binding.
   */
  public abstract void setViewModel(@Nullable WithShowtimesHorizontalMovieVM viewModel);

  @NonNull
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout parameters and the inflated root
    // is not added to it.
    return ViewDataBinding.<ItemMovieShowtimesBinding>inflateInternal(inflater, R.layout.item_movie_showtimes, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMovieShowtimesBinding>inflateInternal(inflater, R.layout.item_movie_showtimes, null, false, component);
  }

  public static ItemMovieShowtimesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemMovieShowtimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemMovieShowtimesBinding)bind(component, view, R.layout.item_movie_showtimes);
  }
}
