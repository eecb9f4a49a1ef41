/*
 * View binding for view_separator, which keeps only the root view. inflate builds that view and
 * adds it to the parent when asked; bind wraps a view that already exists.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

/**
 * View binding of the view_separator layout, a single line.
 */
public final class ViewSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so root is the layout's own
    // view rather than the parent.
    View root = inflater.inflate(R.layout.view_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeparatorBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time; a null view here throws a NullPointerException carrying
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewSeparatorBinding(rootView);
  }
}
