/*
 * Binds the editable personal info layout: inflate creates the view tree, bind finds its edit text
 * and icon children by id, and the resulting object holds them beside the root LinearLayout. Both
 * inflate overloads end in bind, so a layout missing either child fails the same way, with a
 * NullPointerException naming the first absent id.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontEditText;

public final class ViewEditablePersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontEditText edittext;

  @NonNull
  public final ImageView icon;

  private ViewEditablePersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FontEditText edittext, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditablePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditablePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root rather than the parent,
    // while still letting parent supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_editable_personal_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditablePersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edittext;
      FontEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewEditablePersonalInfoBinding((LinearLayout) rootView, edittext, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
