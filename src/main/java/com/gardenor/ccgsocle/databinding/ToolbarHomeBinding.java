/*
 * Typed view lookup for the toolbar_home layout: a FrameLayout root with a single ImageView.
 * inflate inflates the layout detached, adds it to the parent when requested, and passes the root
 * to bind, which returns the binding or throws if the image view is absent.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toolbarView;

  private ToolbarHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation so root stays the layout's own view; a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if it is missing, id keeps this value and the message
      // below names it.
      id = R.id.toolbar_view;
      ImageView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast assumes rootView is the FrameLayout root of toolbar_home.
      return new ToolbarHomeBinding((FrameLayout) rootView, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
