/*
 * Gives typed access to the view_showtimes_container layout: a LinearLayout root holding an
 * amenities row, a FlexboxLayout for showtime views and a title text. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the three children in the order
 * amenities_container, container_of_showtimes_views, container_title and stops at the first one
 * missing. The root is cast to LinearLayout only after every lookup succeeds, so a missing id is
 * reported before a wrong root type.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.amenities.AmenitiesContainerView;
import com.gardenor.util.view.font.FontTextView;

/**
 * A view binding class for the view_showtimes_container layout.
 */
public final class ViewShowtimesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmenitiesContainerView amenitiesContainer;

  /**
   * Holds whatever showtime chips the callers add. This binding only exposes the container and
   * adds nothing to it.
   */
  @NonNull
  public final FlexboxLayout containerOfShowtimesViews;

  @NonNull
  public final FontTextView containerTitle;

  private ViewShowtimesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AmenitiesContainerView amenitiesContainer,
      @NonNull FlexboxLayout containerOfShowtimesViews, @NonNull FontTextView containerTitle) {
    this.rootView = rootView;
    this.amenitiesContainer = amenitiesContainer;
    this.containerOfShowtimesViews = containerOfShowtimesViews;
    this.containerTitle = containerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowtimesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowtimesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view by hand. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_showtimes_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowtimesContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view that was not found. Later ids are
    // not checked after the first miss.
    missingId: {
      id = R.id.amenities_container;
      AmenitiesContainerView amenitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesContainer == null) {
        break missingId;
      }

      id = R.id.container_of_showtimes_views;
      FlexboxLayout containerOfShowtimesViews = ViewBindings.findChildViewById(rootView, id);
      if (containerOfShowtimesViews == null) {
        break missingId;
      }

      id = R.id.container_title;
      FontTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is some other type, even when
      // all three children exist.
      return new ViewShowtimesContainerBinding((LinearLayout) rootView, amenitiesContainer,
          containerOfShowtimesViews, containerTitle);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
