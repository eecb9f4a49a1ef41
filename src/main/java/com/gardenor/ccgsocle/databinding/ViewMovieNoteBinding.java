/*
 * Abstract binding for the view_movie_note layout: it exposes the five-star view, the card that
 * contains it, the grade text and the note origin text, and keeps the MovieNoteVM bound to them.
 * Its static inflate and bind helpers pass R.layout.view_movie_note to the androidx
 * ViewDataBinding base class. The overloads without a component argument supply a null one. The
 * concrete subclass implements setViewModel and the updates of the views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM;
import com.gardenor.ccgsocle.views.base.FiveStarsView;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewMovieNoteBinding extends ViewDataBinding {
  @NonNull
  public final FiveStarsView fiveStarView;

  @NonNull
  public final CardView fiveStarViewContainer;

  @NonNull
  public final FontTextView grade;

  @NonNull
  public final FontTextView noteOrigin;

  /**
   * Note view model that is currently bound. It may be null, and it is replaced only through
   * setViewModel.
   */
  @Bindable
  protected MovieNoteVM mViewModel;

  protected ViewMovieNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FiveStarsView fiveStarView, CardView fiveStarViewContainer, FontTextView grade,
      FontTextView noteOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveStarView = fiveStarView;
    this.fiveStarViewContainer = fiveStarViewContainer;
    this.grade = grade;
    this.noteOrigin = noteOrigin;
  }

  public abstract void setViewModel(@Nullable MovieNoteVM viewModel);

  @Nullable
  public MovieNoteVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_movie_note into root, attaching it when attachToRoot is true, with a null
   * binding component.
   */
  @NonNull
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieNoteBinding>inflateInternal(inflater, R.layout.view_movie_note, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMovieNoteBinding>inflateInternal(inflater, R.layout.view_movie_note, null, false, component);
  }

  /**
   * Wraps an already inflated view_movie_note root view, forwarding with a null component.
   */
  public static ViewMovieNoteBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMovieNoteBinding)bind(component, view, R.layout.view_movie_note);
  }
}
