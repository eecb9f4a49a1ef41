/*
 * Exposes the views of the movie certificate layout, a ban image and a warning title, together
 * with the view model they display. Static methods create a binding either by inflating
 * R.layout.view_movie_certificate or by attaching to a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed on that layout id. That call
 * returns the concrete subclass, which fills these fields and implements setViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Classe générée par le DataBinding
 */
@SuppressWarnings("unused")
public abstract class ViewMovieCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBan;
  @NonNull
  public final FontTextView warningTitle;
  /**
   * Written by the implementing setViewModel after it registers the object for change
   * notifications; getViewModel only reads it back and returns null until one is set.
   */
  @Bindable
  protected MovieCertificateVM mViewModel;

  /**
   * Subclasses pass views already located in the layout, and _localFieldCount tells the base class
   * how many observable objects it may register.
   */
  protected ViewMovieCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBan, FontTextView warningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBan = imageBan;
    this.warningTitle = warningTitle;
  }

  public abstract void setViewModel(@Nullable MovieCertificateVM viewModel);

  @Nullable
  public MovieCertificateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The null component here makes this overload behave like the four-argument one without a
    // custom component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * A non-null bindingComponent lets that component supply the binding adapters used by this
   * layout; the shorter overloads always pass null.
   */
  @NonNull
  @Deprecated
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMovieCertificateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_movie_certificate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewMovieCertificateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_movie_certificate, null, false, bindingComponent);
  }

  public static ViewMovieCertificateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMovieCertificateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewMovieCertificateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_movie_certificate);
  }
}
