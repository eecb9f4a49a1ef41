/*
 * Binds one bottom_bar_item entry: a FrameLayout root holding a framed icon, a custom-font name
 * label and a notification count label. Four children are looked up in a fixed order under the
 * root, and the first one missing aborts bind with an exception naming it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class BottomBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The FrameLayout container found by the fl_icon id.
   */
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView icon;

  /**
   * Uses the app's own FontTextView type, so the layout must declare that class under this id or
   * the assignment in bind fails.
   */
  @NonNull
  public final FontTextView name;

  @NonNull
  public final TextView tvNotificationCount;

  private BottomBarItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView icon, @NonNull FontTextView name,
      @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.icon = icon;
    this.name = name;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the item is added by hand when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the shared throw below always reports the id that
    // failed; a missing icon gives a message naming icon, even when flIcon was found.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Checked last; reaching the constructor means all four views exist.
      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      return new BottomBarItemBinding((FrameLayout) rootView, flIcon, icon, name,
          tvNotificationCount);
    }
    // Resource lookup gives a readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
