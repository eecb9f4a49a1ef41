/*
 * Exposes the four views of an upcoming-event row in layout item_upcoming_event (the poster image,
 * the title and subtitle texts and a RoundedButton), together with the UpcomingEventVM that feeds
 * them. Its static inflate and bind methods all end in ViewDataBinding with that layout id, which
 * yields the concrete subclass. The subclass fills the views from the model and routes button
 * presses to it.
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
import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Binding item 'Upcoming.Events' list line
 */
public abstract class ItemUpcomingEventBinding extends ViewDataBinding {
  /**
   * Poster image view; the subclass also passes it to the model when the button is pressed.
   */
  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieSubtitle;

  @NonNull
  public final FontTextView movieTitle;

  /**
   * Button whose visibility and click handling the subclass sets from the model.
   */
  @NonNull
  public final RoundedButton reservationButton;

  /**
   * Model last given to setViewModel; the subclass reads it both when refreshing the views and at
   * click time.
   */
  @Bindable
  protected UpcomingEventVM mViewModel;

  /**
   * The views arrive in parameter order: poster, subtitle, title, button.
   */
  protected ItemUpcomingEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moviePoster, FontTextView movieSubtitle, FontTextView movieTitle,
      RoundedButton reservationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviePoster = moviePoster;
    this.movieSubtitle = movieSubtitle;
    this.movieTitle = movieTitle;
    this.reservationButton = reservationButton;
  }

  public abstract void setViewModel(@Nullable UpcomingEventVM viewModel);

  @Nullable
  public UpcomingEventVM getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards a null component; the layout is inflated under root and attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemUpcomingEventBinding)ViewDataBinding.<ItemUpcomingEventBinding>inflateInternal(inflater, R.layout.item_upcoming_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemUpcomingEventBinding)ViewDataBinding.<ItemUpcomingEventBinding>inflateInternal(inflater, R.layout.item_upcoming_event, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from item_upcoming_event, with a null
   * component.
   */
  public static ItemUpcomingEventBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemUpcomingEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpcomingEventBinding)bind(component, view, R.layout.item_upcoming_event);
  }
}
