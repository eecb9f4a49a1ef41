/*
 * Abstract binding for the view_movie_header layout: it exposes the poster image, title text and
 * trailer button found in that layout, and keeps the header view model bound to them. Its static
 * inflate and bind helpers pass R.layout.view_movie_header to the androidx ViewDataBinding base
 * class. The overloads without a component argument forward a null component. A concrete subclass
 * implements setViewModel and does the actual view updates.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewMovieHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final RoundedButton trailerButton;

  /**
   * Current header view model. getViewModel returns it and the subclass's setViewModel replaces
   * it; it may be null until one is set.
   */
  @Bindable
  protected BaseMovieHeaderVM mViewModel;

  protected ViewMovieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moviePoster, FontTextView movieTitle, RoundedButton trailerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.trailerButton = trailerButton;
  }

  public abstract void setViewModel(@Nullable BaseMovieHeaderVM viewModel);

  @Nullable
  public BaseMovieHeaderVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_movie_header into root, attaching it only when attachToRoot is true, by
   * forwarding to the four-argument overload with a null component.
   */
  @NonNull
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieHeaderBinding>inflateInternal(inflater, R.layout.view_movie_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMovieHeaderBinding>inflateInternal(inflater, R.layout.view_movie_header, null, false, component);
  }

  /**
   * Wraps an already inflated view_movie_header root by forwarding to the two-argument bind with a
   * null component.
   */
  public static ViewMovieHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMovieHeaderBinding)bind(component, view, R.layout.view_movie_header);
  }
}
