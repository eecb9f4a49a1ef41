/*
 * Abstract binding for view_movie_note_container. It exposes no views of its own and carries only
 * the notes container view model. Its static inflate and bind overloads pass
 * R.layout.view_movie_note_container to the data binding base class, and the shorter overloads
 * supply a null component. The concrete subclass implements setViewModel and updates the two
 * included note layouts.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM;

public abstract class ViewMovieNoteContainerBinding extends ViewDataBinding {
  /**
   * Container view model that is currently bound. It may be null, and it is set through the
   * subclass's setViewModel.
   */
  @Bindable
  protected MovieNotesContainerVM mViewModel;

  protected ViewMovieNoteContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MovieNotesContainerVM viewModel);

  @Nullable
  public MovieNotesContainerVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_movie_note_container into root, attaching it only when attachToRoot is true,
   * with a null component.
   */
  @NonNull
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieNoteContainerBinding>inflateInternal(inflater, R.layout.view_movie_note_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMovieNoteContainerBinding>inflateInternal(inflater, R.layout.view_movie_note_container, null, false, component);
  }

  /**
   * Wraps an already inflated view_movie_note_container root, forwarding with a null component.
   */
  public static ViewMovieNoteContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieNoteContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMovieNoteContainerBinding)bind(component, view, R.layout.view_movie_note_container);
  }
}
