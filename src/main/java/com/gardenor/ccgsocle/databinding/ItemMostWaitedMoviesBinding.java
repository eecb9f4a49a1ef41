/*
 * Declares the binding type for the item_most_waited_movies layout. It exposes the movieList
 * container view and holds the MostWaitedMoviesVM that the concrete subclass pushes into it. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout id; the overloads without a component pass null.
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
import com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM;
import com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView;

public abstract class ItemMostWaitedMoviesBinding extends ViewDataBinding {
  @NonNull
  public final MostWaitedHorizontalListingContainerView movieList;

  /**
   * Read by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected MostWaitedMoviesVM mViewModel;

  protected ItemMostWaitedMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostWaitedHorizontalListingContainerView movieList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieList = movieList;
  }

  @Nullable
  public MostWaitedMoviesVM getViewModel() {
    return mViewModel;
  }

  /**
   * ItemMostWaitedMoviesBindingImpl implements this. It also starts listening to the view model
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MostWaitedMoviesVM viewModel);

  @NonNull
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout parameters and the inflated root
    // is not added to it.
    return ViewDataBinding.<ItemMostWaitedMoviesBinding>inflateInternal(inflater, R.layout.item_most_waited_movies, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMostWaitedMoviesBinding>inflateInternal(inflater, R.layout.item_most_waited_movies, null, false, component);
  }

  public static ItemMostWaitedMoviesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemMostWaitedMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemMostWaitedMoviesBinding)bind(component, view, R.layout.item_most_waited_movies);
  }
}
