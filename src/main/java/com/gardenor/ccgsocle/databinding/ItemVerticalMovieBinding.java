/*
 * Abstract binding for the item_vertical_movie layout. It holds the poster image, the title and
 * subtitle text views, and a bindable VerticalMovieVM that a subclass renders into them. Every
 * static inflate or bind factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, so an instance either inflates the layout or wraps an existing view. setViewModel is
 * abstract, so the concrete subclass decides how a new view model leads to a rebind.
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
import com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ItemVerticalMovieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieSubtitle;

  @NonNull
  public final FontTextView movieTitle;

  @Bindable
  protected VerticalMovieVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may watch; the
   * three views arrive already resolved from the layout.
   */
  protected ItemVerticalMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moviePoster, FontTextView movieSubtitle, FontTextView movieTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviePoster = moviePoster;
    this.movieSubtitle = movieSubtitle;
    this.movieTitle = movieTitle;
  }

  public abstract void setViewModel(@Nullable VerticalMovieVM viewModel);

  @Nullable
  public VerticalMovieVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value is discarded; the call only precedes delegation with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflated layout
    // is also added to it.
    return ViewDataBinding.<ItemVerticalMovieBinding>inflateInternal(inflater, R.layout.item_vertical_movie, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalMovieBinding>inflateInternal(inflater, R.layout.item_vertical_movie, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_vertical_movie instead of creating a new
   * hierarchy.
   */
  public static ItemVerticalMovieBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemVerticalMovieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVerticalMovieBinding)bind(component, view, R.layout.item_vertical_movie);
  }
}
