/*
 * Gives typed access to the view_ticket layout, which is inflated straight into an existing parent
 * instead of getting its own root. inflate adds the layout's views to parent and then binds on
 * parent itself, so the parent becomes rootView. bind requires seven children in a fixed order:
 * two Guidelines, the TicketShapedForeground container, the gradient view, poster and shadow
 * images, and the white foreground. It throws a NullPointerException naming the first one missing.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.ticket.TicketShapedForeground;

/**
 * A view binding class for the view_ticket layout.
 */
public final class ViewTicketBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGradient;

  @NonNull
  public final TicketShapedForeground flContainer;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final Guideline topGradient;

  @NonNull
  public final ImageView viewShadow;

  @NonNull
  public final View whiteForeground;

  private ViewTicketBinding(@NonNull View rootView, @NonNull Guideline bottomGradient,
      @NonNull TicketShapedForeground flContainer, @NonNull View gradient,
      @NonNull ImageView ivPoster, @NonNull Guideline topGradient, @NonNull ImageView viewShadow,
      @NonNull View whiteForeground) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.flContainer = flContainer;
    this.gradient = gradient;
    this.ivPoster = ivPoster;
    this.topGradient = topGradient;
    this.viewShadow = viewShadow;
    this.whiteForeground = whiteForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into a parent, so a null parent fails here with a named
    // message instead of further down.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches to the given parent, which is why no attachToParent
    // flag is offered.
    inflater.inflate(R.layout.view_ticket, parent);
    // The children were added under parent, so the lookups have to start from parent.
    return bind(parent);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order, bottom_gradient first and white_foreground last. If several
    // are missing, only the first is reported.
    missingId: {
      id = R.id.bottom_gradient;
      Guideline bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.fl_container;
      TicketShapedForeground flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      Guideline topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      ImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.white_foreground;
      View whiteForeground = ViewBindings.findChildViewById(rootView, id);
      if (whiteForeground == null) {
        break missingId;
      }

      // rootView is stored as passed, so getRoot returns the same parent that was given to
      // inflate.
      return new ViewTicketBinding(rootView, bottomGradient, flContainer, gradient, ivPoster,
          topGradient, viewShadow, whiteForeground);
    }
    // The message names the id's resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
