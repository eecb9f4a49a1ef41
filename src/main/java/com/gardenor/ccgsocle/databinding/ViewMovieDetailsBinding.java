/*
 * Exposes five text views of the movie details layout, covering casting, information, preview
 * warning, director and release, together with the BaseMovieDetailsVM they display. Static inflate
 * and bind methods create a binding by inflating R.layout.view_movie_details or by attaching to a
 * view already inflated from it. Each overload ends in a ViewDataBinding call keyed on that layout
 * id. That call returns the concrete subclass, which fills these fields and implements
 * setViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Classe générée par le DataBinding
 */
@SuppressWarnings("unused")
public abstract class ViewMovieDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView movieCasting;
  @NonNull
  public final FontTextView movieInfos;
  @NonNull
  public final FontTextView moviePreview;
  @NonNull
  public final FontTextView movieRealisator;
  @NonNull
  public final FontTextView movieRelease;
  /**
   * Written by the implementing setViewModel after registering the object for change
   * notifications; getViewModel only returns it and gives null until one is set.
   */
  @Bindable
  protected BaseMovieDetailsVM mViewModel;

  /**
   * Arguments arrive as casting, infos, preview, realisator, release; the implementing constructor
   * feeds them from binding slots 3, 4, 5, 2 and 1, so the order must match in both places.
   */
  protected ViewMovieDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView movieCasting,
      FontTextView movieInfos,
      FontTextView moviePreview,
      FontTextView movieRealisator,
      FontTextView movieRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieCasting = movieCasting;
    this.movieInfos = movieInfos;
    this.moviePreview = moviePreview;
    this.movieRealisator = movieRealisator;
    this.movieRelease = movieRelease;
  }

  public abstract void setViewModel(@Nullable BaseMovieDetailsVM viewModel);

  @Nullable
  public BaseMovieDetailsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing null as the component gives the same result as the four-argument overload with no
    // custom component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * A non-null bindingComponent lets that component supply the binding adapters used by this
   * layout; the shorter overloads always pass null.
   */
  @NonNull
  @Deprecated
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMovieDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_movie_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewMovieDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_movie_details, null, false, bindingComponent);
  }

  public static ViewMovieDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewMovieDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_movie_details);
  }
}
