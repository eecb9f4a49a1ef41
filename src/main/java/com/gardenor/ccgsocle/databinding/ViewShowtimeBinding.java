/*
 * Gives typed access to the view_showtime layout: a CardView textContainer and a FontTextView
 * textTime, plus a bindable ShowtimeViewVM slot. The inflate and bind factories pass
 * R.layout.view_showtime to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return
 * the concrete subclass for that layout. That subclass implements setViewModel and does the actual
 * binding.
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
import com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM;
import com.gardenor.util.view.font.FontTextView;

public abstract class ViewShowtimeBinding extends ViewDataBinding {
  @NonNull
  public final CardView textContainer;

  @NonNull
  public final FontTextView textTime;

  /**
   * Stays null until setViewModel assigns it. The subclass reads it both during rebinds and when a
   * click arrives.
   */
  @Bindable
  protected ShowtimeViewVM mViewModel;

  /**
   * The subclass maps the root CardView as textContainer, so the card is itself the binding root.
   */
  protected ViewShowtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView textContainer, FontTextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContainer = textContainer;
    this.textTime = textTime;
  }

  public abstract void setViewModel(@Nullable ShowtimeViewVM viewModel);

  @Nullable
  public ShowtimeViewVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Discards the default component and delegates with null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent before the binding is
    // returned.
    return ViewDataBinding.<ViewShowtimeBinding>inflateInternal(inflater, R.layout.view_showtime, parent, attachToParent, component);
  }

  @NonNull
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ViewShowtimeBinding>inflateInternal(inflater, R.layout.view_showtime, null, false, component);
  }

  public static ViewShowtimeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewShowtimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from view_showtime, because the binding class is chosen by
    // the layout id passed here.
    return (ViewShowtimeBinding)bind(component, view, R.layout.view_showtime);
  }
}
