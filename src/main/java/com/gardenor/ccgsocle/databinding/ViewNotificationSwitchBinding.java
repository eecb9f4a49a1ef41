/*
 * Plain view binding for the notification switch row: it looks up the icon, switch and label
 * inside a RelativeLayout root and exposes them as final fields. inflate creates the views and
 * then calls bind. bind checks each required child and fails fast with the missing view's resource
 * name. No data binding or view model is involved.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class ViewNotificationSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, because the root itself is the switch row.
   */
  @NonNull
  public final RelativeLayout switchRoot;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final FontTextView text;

  private ViewNotificationSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout switchRoot, @NonNull SwitchCompat switcher,
      @NonNull FontTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.switchRoot = switchRoot;
    this.switcher = switcher;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; the view is
    // added afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, so bind expects a RelativeLayout root; any other type throws
      // ClassCastException.
      RelativeLayout switchRoot = (RelativeLayout) rootView;

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.text;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewNotificationSwitchBinding((RelativeLayout) rootView, icon, switchRoot,
          switcher, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so a missing switch is reported with
    // a name ending in id/switcher.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
