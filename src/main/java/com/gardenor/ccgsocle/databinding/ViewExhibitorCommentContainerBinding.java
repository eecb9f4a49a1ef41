/*
 * Binds the exhibitor comment container layout, a root LinearLayout holding two FontTextViews
 * found by the ids comment_unit and title_comment_unit. inflate builds the tree detached, adds it
 * to the parent only on request, and hands the root to bind. bind can also be used on its own with
 * a view inflated elsewhere. Each lookup searches under rootView, and the first id not found ends
 * the labelled block and becomes a NullPointerException.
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

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class ViewExhibitorCommentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView commentUnit;

  @NonNull
  public final FontTextView titleCommentUnit;

  private ViewExhibitorCommentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView commentUnit, @NonNull FontTextView titleCommentUnit) {
    this.rootView = rootView;
    this.commentUnit = commentUnit;
    this.titleCommentUnit = titleCommentUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExhibitorCommentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExhibitorCommentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root correct layout params even though it is not attached here.
    View root = inflater.inflate(R.layout.view_exhibitor_comment_container, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExhibitorCommentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comment_unit;
      FontTextView commentUnit = ViewBindings.findChildViewById(rootView, id);
      if (commentUnit == null) {
        break missingId;
      }

      id = R.id.title_comment_unit;
      FontTextView titleCommentUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleCommentUnit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout to match the field type; a different root type throws
      // ClassCastException.
      return new ViewExhibitorCommentContainerBinding((LinearLayout) rootView, commentUnit,
          titleCommentUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
