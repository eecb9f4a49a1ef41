/*
 * Gives typed access to the activity_current_order_stub layout, whose root is a single FrameLayout
 * that is also exposed as mainContainer.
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

public final class ActivityCurrentOrderStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  private ActivityCurrentOrderStubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentOrderStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentOrderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root; attaching is then done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_current_order_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentOrderStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root is cast directly, so a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout mainContainer = (FrameLayout) rootView;

    return new ActivityCurrentOrderStubBinding((FrameLayout) rootView, mainContainer);
  }
}
