/*
 * Binds the bottom_bar layout: a FrameLayout root holding two background views and a LinearLayout
 * that contains the bar's items. The three children are looked up in order, and bind throws,
 * naming the first one that is missing, rather than return a partial binding.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers can reach just the View members of whatever the layout places
   * under this id.
   */
  @NonNull
  public final View bottombarBackground;

  @NonNull
  public final View bottombarBackgroundOverlay;

  /**
   * LinearLayout that holds the bar's items.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  private BottomBarBinding(@NonNull FrameLayout rootView, @NonNull View bottombarBackground,
      @NonNull View bottombarBackgroundOverlay, @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.bottombarBackground = bottombarBackground;
    this.bottombarBackgroundOverlay = bottombarBackgroundOverlay;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always sees the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; if it is missing, the message names it even when the later views are
      // missing as well.
      id = R.id.bottombar_background;
      View bottombarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottombarBackground == null) {
        break missingId;
      }

      id = R.id.bottombar_background_overlay;
      View bottombarBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottombarBackgroundOverlay == null) {
        break missingId;
      }

      // Reached only after both background views were found.
      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      return new BottomBarBinding((FrameLayout) rootView, bottombarBackground,
          bottombarBackgroundOverlay, itemsContainer);
    }
    // Builds the message from the resource name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
