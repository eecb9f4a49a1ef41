/*
 * Gives typed access to the activity_home layout, whose FrameLayout root also serves as
 * homeContentContainer.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeContentContainer;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeContentContainer) {
    this.rootView = rootView;
    this.homeContentContainer = homeContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the view is added by hand afterwards, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly and never searched, so the layout root must be a FrameLayout.
    FrameLayout homeContentContainer = (FrameLayout) rootView;

    return new ActivityHomeBinding((FrameLayout) rootView, homeContentContainer);
  }
}
