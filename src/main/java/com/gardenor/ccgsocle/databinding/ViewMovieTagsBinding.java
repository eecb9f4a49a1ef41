/*
 * Gives typed access to the ban icon, warning icon and warning label of R.layout.view_movie_tags
 * and holds a MovieTagsVM for data binding. The static inflate methods create the view tree and
 * the bind methods attach to an existing one, both through ViewDataBinding. The abstract
 * setViewModel is implemented by a subclass that feeds the model into these views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM;

public abstract class ViewMovieTagsBinding extends ViewDataBinding {
  /**
   * Image view for the ban tag; both its picture and its visibility come from the view model.
   */
  @NonNull
  public final ImageView banMovieTags;

  @NonNull
  public final TextView tvWarningMovieTag;

  /**
   * Warning icon, shown and hidden together with tvWarningMovieTag.
   */
  @NonNull
  public final ImageView warningMovieTags;

  /**
   * Read through getViewModel and set by the subclass setViewModel.
   */
  @Bindable
  protected MovieTagsVM mViewModel;

  protected ViewMovieTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banMovieTags, TextView tvWarningMovieTag, ImageView warningMovieTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banMovieTags = banMovieTags;
    this.tvWarningMovieTag = tvWarningMovieTag;
    this.warningMovieTags = warningMovieTags;
  }

  public abstract void setViewModel(@Nullable MovieTagsVM viewModel);

  @Nullable
  public MovieTagsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewMovieTagsBinding>inflateInternal(inflater, R.layout.view_movie_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMovieTagsBinding>inflateInternal(inflater, R.layout.view_movie_tags, null, false, component);
  }

  public static ViewMovieTagsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.view_movie_tags for the cast to this type to hold.
    return (ViewMovieTagsBinding)bind(component, view, R.layout.view_movie_tags);
  }
}
