/*
 * Declares the data binding for the movie link layout: two FontTextViews, moreInfosButtons and
 * sourceAllocine, bound to a MovieACLinkVM held in mViewModel. The subclass fills the view fields
 * through the constructor and writes mViewModel in its setViewModel, which is what triggers
 * rebinding. Overloads without a component argument forward DataBindingUtil's default component to
 * the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_movie_allocine_link.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewMovieAllocineLinkBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView moreInfosButtons;

  @NonNull
  public final FontTextView sourceAllocine;

  /**
   * Null until setViewModel runs; the subclass reads it on each rebind and on each click.
   */
  @Bindable
  protected MovieACLinkVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * for this layout passes 1.
   */
  protected ViewMovieAllocineLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView moreInfosButtons, FontTextView sourceAllocine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfosButtons = moreInfosButtons;
    this.sourceAllocine = sourceAllocine;
  }

  @Nullable
  public MovieACLinkVM getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations assign mViewModel and schedule a rebind so the text updates.
   */
  public abstract void setViewModel(@Nullable MovieACLinkVM viewModel);

  @NonNull
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for layout params.
    return ViewDataBinding.<ViewMovieAllocineLinkBinding>inflateInternal(inflater, R.layout.view_movie_allocine_link, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMovieAllocineLinkBinding>inflateInternal(inflater, R.layout.view_movie_allocine_link, null, false, component);
  }

  @NonNull
  public static ViewMovieAllocineLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieAllocineLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMovieAllocineLinkBinding) bind(component, view, R.layout.view_movie_allocine_link);
  }
}
