/*
 * Declares the data-binding view holder for the fragment_not_paged_my_theater layout. It exposes
 * the layout's id-bearing views as final fields and keeps the bound NotPagedMyTheaterVM. Static
 * factories either inflate the layout or wrap a root that is already inflated. Each factory ends
 * in the data binding library, which builds the concrete subclass that implements setViewModel and
 * pushes view-model values into these views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.util.view.font.FontTextView;

public abstract class FragmentNotPagedMyTheaterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout flBlockMyTheatre;

  @NonNull
  public final FrameLayout flBlockTarifs;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivTheatrePhoto;

  @NonNull
  public final FontTextView tvTarifs;

  @NonNull
  public final View viewPhotoBackground;

  @Bindable
  protected NotPagedMyTheaterVM mViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated layout;
   * _localFieldCount tells the base class how many observable slots the subclass registers, and
   * each view field stays fixed for the binding's lifetime.
   */
  protected FragmentNotPagedMyTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseContent, ErrorView errorView, FrameLayout flBlockMyTheatre,
      FrameLayout flBlockTarifs, Guideline guideline, ImageView ivTheatrePhoto,
      FontTextView tvTarifs, View viewPhotoBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContent = baseContent;
    this.errorView = errorView;
    this.flBlockMyTheatre = flBlockMyTheatre;
    this.flBlockTarifs = flBlockTarifs;
    this.guideline = guideline;
    this.ivTheatrePhoto = ivTheatrePhoto;
    this.tvTarifs = tvTarifs;
    this.viewPhotoBackground = viewPhotoBackground;
  }

  /**
   * The generated subclass stores the model, watches it for changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NotPagedMyTheaterVM viewModel);

  @Nullable
  public NotPagedMyTheaterVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and delegates to the deprecated
   * overload with a null component.
   */
  @NonNull
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Kept for callers that pass their own binding component; inflation is delegated to
   * inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_not_paged_my_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_not_paged_my_theater, null, false, component);
  }

  @NonNull
  public static FragmentNotPagedMyTheaterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The view must be the root of a view inflated from this same layout; the library result is cast
   * to this abstract type.
   */
  @NonNull
  @Deprecated
  public static FragmentNotPagedMyTheaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNotPagedMyTheaterBinding)bind(component, view, R.layout.fragment_not_paged_my_theater);
  }
}
