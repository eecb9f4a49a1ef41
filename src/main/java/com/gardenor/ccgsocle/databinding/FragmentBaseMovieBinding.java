/*
 * Declares typed handles for the views of the base movie layout, among them an included showtimes
 * binding, plus one view-model slot. Instances come from inflate or bind, which resolve to the
 * concrete class registered for fragment_base_movie. setViewModel is left to that class, and
 * getViewModel returns whatever it last stored.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.core.ads.easy.EasyAdBanner;
import com.gardenor.util.view.font.FontTextView;

public abstract class FragmentBaseMovieBinding extends ViewDataBinding {
  @NonNull
  public final AlertButton alertButton;

  @NonNull
  public final EasyAdBanner banner;

  @NonNull
  public final FontTextView exhibitorCommentSection;

  @NonNull
  public final FontTextView exhibitorCommentTitle;

  /**
   * The showtimes section is an included layout with its own binding object, not a plain view.
   */
  @NonNull
  public final ViewMovieShowtimesBinding movieShowtimesSection;

  /**
   * Stays null until the subclass setter assigns it; getViewModel returns it without any check.
   */
  @Bindable
  protected BaseMovieFragmentVM mViewModel;

  protected FragmentBaseMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertButton alertButton, EasyAdBanner banner, FontTextView exhibitorCommentSection,
      FontTextView exhibitorCommentTitle, ViewMovieShowtimesBinding movieShowtimesSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertButton = alertButton;
    this.banner = banner;
    this.exhibitorCommentSection = exhibitorCommentSection;
    this.exhibitorCommentTitle = exhibitorCommentTitle;
    this.movieShowtimesSection = movieShowtimesSection;
  }

  public abstract void setViewModel(@Nullable BaseMovieFragmentVM viewModel);

  @Nullable
  public BaseMovieFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves through the default binding component; when attachToRoot is false the parent only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseMovieBinding>inflateInternal(inflater, R.layout.fragment_base_movie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root receives no container layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentBaseMovieBinding>inflateInternal(inflater, R.layout.fragment_base_movie, null, false, component);
  }

  public static FragmentBaseMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_base_movie layout for the cast
    // to hold.
    return (FragmentBaseMovieBinding)bind(component, view, R.layout.fragment_base_movie);
  }
}
