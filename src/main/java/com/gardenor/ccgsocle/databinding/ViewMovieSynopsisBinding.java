/*
 * Exposes the synopsis text view of R.layout.view_movie_synopsis and holds a MovieSynopsisVM for
 * data binding. The inflate methods build the view tree through ViewDataBinding.inflateInternal,
 * and the bind methods wrap a view already inflated from that layout. setViewModel is left to the
 * subclass, which stores the model and schedules the rebinding.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewMovieSynopsisBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView synopsisText;

  /**
   * Returned by getViewModel and set by the subclass setViewModel.
   */
  @Bindable
  protected MovieSynopsisVM mViewModel;

  protected ViewMovieSynopsisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView synopsisText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.synopsisText = synopsisText;
  }

  public abstract void setViewModel(@Nullable MovieSynopsisVM viewModel);

  @Nullable
  public MovieSynopsisVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewMovieSynopsisBinding>inflateInternal(inflater, R.layout.view_movie_synopsis, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ViewMovieSynopsisBinding>inflateInternal(inflater, R.layout.view_movie_synopsis, null, false, component);
  }

  public static ViewMovieSynopsisBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieSynopsisBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.view_movie_synopsis, and the result is cast to this
    // type.
    return (ViewMovieSynopsisBinding)bind(component, view, R.layout.view_movie_synopsis);
  }
}
