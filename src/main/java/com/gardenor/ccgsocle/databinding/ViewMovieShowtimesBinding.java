/*
 * Gives typed access to the views of the movie showtimes layout and holds the showtime section
 * view model for data binding. The static inflate methods build the view tree from
 * R.layout.view_movie_showtimes, and the bind methods wrap a view that is already inflated; both
 * go through ViewDataBinding. Callers then pass a MovieShowtimeSectionVM to setViewModel, and the
 * subclass that implements it schedules the rebinding.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM;
import com.gardenor.ccgsocle.views.base.ErrorView;

public abstract class ViewMovieShowtimesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout schedulesContainer;

  /**
   * This is the binding of the included tabs layout rather than a plain view, so its own view
   * model and pending bindings are driven through this object.
   */
  @NonNull
  public final ItemTabsBinding tabs;

  /**
   * Read by getViewModel and written by the subclass setViewModel, which also flags the binding
   * for a rebind.
   */
  @Bindable
  protected MovieShowtimeSectionVM mViewModel;

  protected ViewMovieShowtimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ErrorView errorView, ProgressBar progressBar,
      LinearLayout schedulesContainer, ItemTabsBinding tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.schedulesContainer = schedulesContainer;
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable MovieShowtimeSectionVM viewModel);

  @Nullable
  public MovieShowtimeSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieShowtimesBinding>inflateInternal(inflater, R.layout.view_movie_showtimes, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMovieShowtimesBinding>inflateInternal(inflater, R.layout.view_movie_showtimes, null, false, component);
  }

  public static ViewMovieShowtimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieShowtimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that already belongs to R.layout.view_movie_showtimes, and
    // the cast to this type depends on that layout.
    return (ViewMovieShowtimesBinding)bind(component, view, R.layout.view_movie_showtimes);
  }
}
